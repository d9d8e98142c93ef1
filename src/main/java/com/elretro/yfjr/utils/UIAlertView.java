/*
 * Two-button alert dialog. The constructor stores texts only; the layout is inflated in onCreate,
 * which runs on the first show. Button clicks read the current listener, so subclasses can supply
 * another layout through getLayoutId as long as it keeps the four ids.
 */
package com.elretro.yfjr.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.elretro.yfjr.R;

/**
 * 提示对话框：标题、内容、左右两个按钮。监听可在 show() 之后设置。
 */
public class UIAlertView extends Dialog {
    private Context context;
    private String title;
    private String msg;
    private String leftButtonText;
    private String rightButtonText;
    private ClickListenerInterface clickListenerInterface;

    public UIAlertView(Context context, String title, String msg, String leftButtonText, String rightButtonText) {
        super(context, R.style.UIAlertViewStyle);
        this.context = context;
        this.title = title;
        this.msg = msg;
        this.leftButtonText = leftButtonText;
        this.rightButtonText = rightButtonText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views exist only from here on, so text cannot be changed through them before show().
        inite();
    }

    /**
     * 对话框的布局，须含 id_alert_title、id_alert_msg、id_alert_left、id_alert_right
     */
    protected int getLayoutId() {
        return R.layout.ui_alert_view;
    }

    public void inite() {
        // Inflating with a null parent drops the root's layout_* attributes, which is why the
        // window width is set explicitly below.
        View view = LayoutInflater.from(context).inflate(getLayoutId(), null);
        setContentView(view);

        ((TextView) view.findViewById(R.id.id_alert_title)).setText(title);
        ((TextView) view.findViewById(R.id.id_alert_msg)).setText(msg);
        TextView left = (TextView) view.findViewById(R.id.id_alert_left);
        TextView right = (TextView) view.findViewById(R.id.id_alert_right);
        left.setText(leftButtonText);
        right.setText(rightButtonText);
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks with no listener set do nothing and leave the dialog open.
                if (clickListenerInterface != null) {
                    clickListenerInterface.doLeft();
                }
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListenerInterface != null) {
                    clickListenerInterface.doRight();
                }
            }
        });

        // 宽度为屏幕的 0.8
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // On a 1080-pixel-wide screen this gives 864 pixels; the height is left as the window's
        // default.
        lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        dialogWindow.setAttributes(lp);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    public interface ClickListenerInterface {
        void doLeft();

        void doRight();
    }
}
