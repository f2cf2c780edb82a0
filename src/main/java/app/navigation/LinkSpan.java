/*
 * Makes a text span open its URL in a viewing activity when tapped, after notifying the host's
 * navigation listener if it has one. The link is drawn without an underline.
 */
package app.navigation;

import android.content.Intent;
import android.net.Uri;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cafebabe.SharedHelpers;

public class LinkSpan extends ClickableSpan {

    public final String url;
    public final ThemeHelper host;

    public LinkSpan(ThemeHelper activityHost, String str) {
        host = activityHost;
        url = str;
    }

    @Override
    public void onClick(View view) {
        ThemeHelper.NavigationListener navigationListener = host.listener;
        if (navigationListener != null) {
            navigationListener.onNavigate();
        }
        Uri data = Uri.parse((url.startsWith("http://") || url.startsWith("https://"))
                ? url : SharedHelpers.newStringBuilder("https://").append(url).toString());
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(data);
        intent.addFlags(268435456);
        host.context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setUnderlineText(false);
    }
}
