/*
 * After a confirm dialog, tries to open an installed app store at this app's page and, if none
 * opens, shows a web page for it instead.
 */
package app.update;

import android.content.Intent;
import android.net.Uri;

import app.permission.DialogUtil;

class MarketCheckCallback implements DialogUtil.ConfirmCallback {
    final UpdateChecker checker;

    MarketCheckCallback(UpdateChecker checker) {
        this.checker = checker;
    }

    @Override
    public void onResult(boolean isOk) {
        boolean opened = false;
        // A declined dialog does nothing.
        if (isOk) {
            String[] packages = {"com.bbk.appstore", "com.oppo.market", "com.heytap.market", "com.xiaomi.market", "com.huawei.appmarket", "com.meizu.mstore", "com.lenovo.leos.appstore", "com.tencent.android.qqdownloader", "com.qihoo.appstore", "com.baidu.appsearch", "com.wandoujia.phoenix2", "com.dragon.android.pandaspace", "com.pp.assistant", "com.hiapk.marketpho"};
            // Store packages are tried in list order, and when an installed store's openMarket
            // call fails the loop moves on to the next one.
            for (String name : packages) {
                if (this.checker.isPackageInstalled(this.checker.context, name)) {
                    opened = this.checker.openMarket(this.checker.context, name);
                    if (opened) break;
                }
            }
            // Runs when no listed store is installed or when every open attempt failed.
            if (!opened) {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://a.app.qq.com/o/simple.jsp?pkgname=protect.eye.filterv"));
                this.checker.context.startActivity(intent);
            }
        }
    }
}
