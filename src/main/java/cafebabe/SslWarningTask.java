package cafebabe;

import android.webkit.SslErrorHandler;

import com.alipay.sdk.widget.j;

/**
 * 网络连接验证错误提示信息展示实现类
 * Network connection verification error tips information display implementation class
 *
 */
public class SslWarningTask implements Runnable {
    /**
     * 提供弹框上下文的组件
     * Widget that provides the dialog's context
     */
    public final j host;

    /**
     * WebView中的SSL错误处理程序
     * SSL error handler in WebView
     */
    public final SslErrorHandler sslErrorHandler;

    /**
     * 网络连接验证错误提示信息展示实现类构造函数
     * Network connection verification error tips information display implementation class constructor
     *
     * @param host            提供弹框上下文的组件
     * @param sslErrorHandler SSL错误处理程序
     */
    public SslWarningTask(j host, SslErrorHandler sslErrorHandler) {
        this.host = host;
        this.sslErrorHandler = sslErrorHandler;
    }

    @Override
    public void run() {
        Logger2.showAlertDialog(host.a,
                "安全警告",
                "安全連接證書校驗無效，將無法保證訪問資料的安全性，請安裝支付寶 Alipay 後重試。",
                "確定",
                new SslWarningListener(this),
                null, null);
    }
}
