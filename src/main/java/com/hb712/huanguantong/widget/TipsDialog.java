/*
 * Builds the consent dialog's text with tappable policy links and turns its two buttons into calls
 * of the subclass's onSubmit or oncancel.
 */
package com.hb712.huanguantong.widget;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hb712.huanguantong.R;
import com.hb712.huanguantong.activities.AppYinSiActivity;

/**
 * The privacy consent dialog. Its text links to the privacy screen; agree and disagree close the
 * dialog and then call onSubmit and oncancel.
 */
public abstract class TipsDialog extends BaseDialog {

    public TipsDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_tips);
        String link = "《隐私政策》";
        String text = "欢迎使用" + context.getString(R.string.app_name) + "！请您在使用前仔细阅读" + link
                + "，了解我们保存和发送哪些信息。点击“同意”即表示您已阅读并同意" + link + "的全部内容。";
        SpannableString spannable = new SpannableString(text);
        // Every occurrence of the link text gets its own span, here both of them. Searching again
        // from start + 1 moves past the last match, and indexOf returning -1 ends the loop.
        for (int start = text.indexOf(link); start >= 0; start = text.indexOf(link, start + 1)) {
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Opens the policy screen with the dialog's context; the dialog stays open
                    // behind it.
                    getContext().startActivity(new Intent(getContext(), AppYinSiActivity.class));
                }
            }, start, start + link.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        TextView tvMessage = findViewById(R.id.tv_message);
        tvMessage.setText(spannable);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        tvMessage.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the callback runs, so the callback can open other
                // screens or dialogs with this one already gone.
                dismiss();
                onSubmit();
            }
        });
        findViewById(R.id.tv_disagree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                oncancel();
            }
        });
    }

    public abstract void onSubmit();

    public abstract void oncancel();
}
