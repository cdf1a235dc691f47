/*
 * Sends one analytics record to the server's collect endpoint. A non-empty type is required. A
 * missing client id is filled in from ConfigService, and the record is serialized to JSON and
 * posted as the request data. Both callbacks ignore the outcome.
 */
package com.mineto.service.analysis;

import android.content.Context;

import com.mineto.service.AbstractService;
import com.mineto.service.IApiCallback;
import com.mineto.service.ServiceFactory;
import com.mineto.service.ServiceHelper;
import com.mineto.service.ucenter.ConfigService;
import com.dranoza.analysis.vo.BaseCollectReq;
import com.dranoza.common.protocol.RequestWrapper;
import com.dranoza.common.protocol.ResponseWrapper;
import com.dranoza.common.util.CheckUtils;

public class AnalysisService extends AbstractService {

	public AnalysisService(Context context) {
		super(context);
	}

	public void collect(BaseCollectReq data){
		CheckUtils.notEmpty(data.getType(), "collect.type");
		
		// A caller-supplied cid is kept as is; only a null cid is looked up.
		if(data.getCid()==null)
		{
			ConfigService configSvr = (ConfigService) ServiceFactory.get(ConfigService.class, getContext());
			// With requestNow true, getValue starts an init request when nothing is stored. The
			// value it returns can still be null, and then the record is sent with a null cid.
			data.setCid(configSvr.getValue(ConfigService.CLIENT_KEY_NAME,true));
		}
		
		String body = ServiceHelper.toJSON(data);
		RequestWrapper<String> request = new RequestWrapper<String>();
		request.setData(body);
		ServiceHelper.request(getContext(), "/analysis/collect/write",
				request, String.class, new IApiCallback<String>() {
					public void onSuccess(ResponseWrapper<String> response) {
						
					}

					public void onFailure(ResponseWrapper<String> res) {
					}

				});		
	}
}
