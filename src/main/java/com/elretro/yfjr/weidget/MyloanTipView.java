/*
 * Presents the loanhint layout as a themed dialog whose single OK button closes it. onCreate
 * inflates the layout through inite, attaches the button handler, then writes the window's current
 * layout parameters back. The dialog therefore keeps whatever size and placement its window
 * already has.
 */
package com.elretro.yfjr.weidget;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;

import com.elretro.yfjr.R;

public class MyloanTipView extends Dialog {
    private Context context;
    private ClickListenerInterface clickListenerInterface;
    ClipboardManager mClipboardManager;
    ClipData mClipData;
    public MyloanTipView(Context context) {
        super(context, R.style.UIAlertViewStyle);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inite();
    }

    public void inite() {
        View view = LayoutInflater.from(context).inflate(R.layout.loanhint, null);
        setContentView(view);
        CheckBox cb_risthint = (CheckBox) view.findViewById(R.id.cb_risthint);
        view.findViewById(R.id.ok_risthint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

              // Dismissing is the only action here; no listener or callback is told that the user
              // confirmed.
              dismiss();
            }
        });



        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参数值
        context.getResources().getDisplayMetrics();
        // lp is read and written back without changes, so the window keeps the geometry it was
        // given by the theme.
        dialogWindow.setAttributes(lp);
    }
    public interface ClickListenerInterface {



        public void doRight();

        public void confirm();
    }
}
