/*
 * Explains a repayment method in a themed dialog, chosen by the type passed to the constructor.
 * onCreate inflates del1hint and fills its content text for type 1 (monthly interest, principal
 * repaid at maturity) or type 5 (equal principal and interest). It also wires the OK button to
 * dismiss. Any other type leaves the text that the layout itself defines.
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
import android.widget.TextView;

import com.elretro.yfjr.R;

public class del1TipView extends Dialog {
    private Context context;
    /**
     * Read only in inite, so changing it after the dialog has been created does not change the
     * shown text.
     */
    private int type;
    private ClickListenerInterface clickListenerInterface;
    ClipboardManager mClipboardManager;
    ClipData mClipData;
    public del1TipView(Context context,int type) {
        super(context, R.style.UIAlertViewStyle);
        this.context = context;
        this.type= type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inite();
    }

    public void inite() {
        View view = LayoutInflater.from(context).inflate(R.layout.del1hint, null);

            TextView textView = (TextView)view.findViewById(R.id.content_del1hint);
         if (type==1){
             // Formula text for type 1. For example, X=12000, Y=6% and Z=12 give 12000×0.06/12=60
             // interest per month and 60×12=720 in total, plus the 12000 principal.
             textView.setText("还款方式为：按月付息到期还本。\n" +
                     "\n" +
                     "计算方式为：借款金额为X，\n" +
                     "\n" +
                     "年利率为Y，借款期限为Z月，\n" +
                     "\n" +
                     "则每月应还利息计算公式为：\n" +
                     "\n" +
                     "X×Y/12\n" +
                     "\n" +
                     "应还总利息计算公式为：\n" +
                     "\n" +
                     "X×Y/12×Z\n" +
                     "\n" +
                     "应还本金为X");

         }else if (type==5){
            // Type 5 shows the same interest formulas but has no principal line.
            textView.setText("还款方式为：等本等息。\n" +
                    "\n" +
                    "计算方式为：借款金额为X，\n" +
                    "\n" +
                    "年利率为Y，借款期限为Z月，\n" +
                    "\n" +
                    "则每月应还利息计算公式为：\n" +
                    "\n" +
                    "X×Y/12\n" +
                    "\n" +
                    "应还总利息计算公式为：\n" +
                    "\n" +
                    "X×Y/12×Z\n");
        }





        setContentView(view);

        view.findViewById(R.id.ok_risthint).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // OK only dismisses the dialog; no listener is notified.
               dismiss();
            }
        });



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
