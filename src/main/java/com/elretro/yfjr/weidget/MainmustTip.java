/*
 * Shows a modal image prompt in the UIAlertViewStyle dialog theme. The constructor fixes the theme
 * and turns off dismissal by outside touch. onCreate then builds the content from the
 * main_mustalert layout through inite. Tapping the image only shows a short toast and does not
 * dismiss the dialog.
 */
package com.elretro.yfjr.weidget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.elretro.yfjr.R;
import com.elretro.yfjr.utils.ToastUtil;

public class MainmustTip extends Dialog{
    private Context context;
    private ClickListenerInterface clickListenerInterface;
    public MainmustTip(Context context) {
        super(context, R.style.UIAlertViewStyle);
        this.context = context;
        // Touches outside the dialog are ignored, so the user has to act on the dialog or press
        // Back to leave it.
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inite();
    }

    public void inite() {
        View view = LayoutInflater.from(context).inflate(R.layout.main_mustalert, null);
        ImageView imageView = (ImageView)view.findViewById(R.id.img_main_mustalert);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click only raises a toast with a fixed message; it neither navigates
                // anywhere nor closes the dialog.
                ToastUtil.showShortToast("跳转");
            }
        });
        setContentView(view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); //获取对话框当前的参数值
        context.getResources().getDisplayMetrics();
        dialogWindow.setAttributes(lp);
    }
    public interface ClickListenerInterface {



        public void doRight();

        public void confirm();
    }
}
