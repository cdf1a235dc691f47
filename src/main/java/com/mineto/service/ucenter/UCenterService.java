/*
 * Wraps user-center requests. registOrLogin posts an openid, source and user info, saves the
 * returned user to the local user database, then passes the response to the caller. lastUser and
 * logout act on the helper's last stored user. ssoSite posts a site string and hands the caller's
 * callback straight to the request.
 */
package com.mineto.service.ucenter;

import android.content.Context;

import com.mineto.db.UserDbHelper;
import com.mineto.service.AbstractService;
import com.mineto.service.IApiCallback;
import com.mineto.service.ServiceHelper;
import com.dranoza.common.protocol.RequestWrapper;
import com.dranoza.common.protocol.ResponseWrapper;
import com.dranoza.ucenter.domain.User;
import com.dranoza.ucenter.vo.req.RegistUserReq;

public class UCenterService extends AbstractService {

	private Context mContext;
	UserDbHelper userDBHelper;

	public UCenterService(Context context) {
		super(context);
		this.mContext=context;
		userDBHelper = new UserDbHelper(context);
	}

	public User lastUser() {
		return userDBHelper.getLastUser();
	}

	public void logout() {
		User last = userDBHelper.getLastUser();
		// Logout is local only: no server request is made, and nothing happens when no user is
		// stored. The id is narrowed to int for the delete.
		if (last != null)
			userDBHelper.deleteUser(last.getId().intValue());
	}

	public void registOrLogin(String openId, String source, String userInfo,
			final IApiCallback<User> callback) {
		RegistUserReq registUser = new RegistUserReq();
		registUser.setOpenid(openId);
		registUser.setSource(source);
		registUser.setUserInfo(userInfo);

		RequestWrapper<RegistUserReq> request = new RequestWrapper<RegistUserReq>(
				0, registUser);
		ServiceHelper.request(mContext, "/ucenter/user/registOrLogin",
				request, User.class, new IApiCallback<User>() {
					// The user is saved before the caller's callback runs, so the callback already
					// sees it in the local database.
					public void onSuccess(ResponseWrapper<User> response) {
						userDBHelper.saveUser(response.getData());
						callback.onSuccess(response);
					}

					// Failures are passed through without touching the database.
					public void onFailure(ResponseWrapper<User> res) {
						callback.onFailure(res);
					}

				});
	}

	public void ssoSite(String site, IApiCallback<String> callback) {
		RequestWrapper<String> request = new RequestWrapper<String>();
		request.setData(site);
		ServiceHelper.request(mContext, "/ucenter/user/ssotoSite",
				request, String.class, callback);
	}
	
}
