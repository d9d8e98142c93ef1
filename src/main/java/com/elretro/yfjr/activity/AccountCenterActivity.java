/*
 * Shows an account-center screen: it fills labels from the launch extras, wires row clicks, and
 * lets the user replace the avatar by camera or gallery. For the avatar, the popup listener
 * records the choice in chooseFlag. The camera-then-storage permission checks then run, resuming
 * in onRequestPermissionsResult when the system has to prompt, and end by launching the camera or
 * picker for a result. onActivityResult turns the result into a file path, uploads it through
 * onModifyHead and shows it with Glide. Gender and marital pickers store the choice in fields and
 * post a message that handler routes to the matching modify method.
 */
package com.elretro.yfjr.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.umeng.analytics.MobclickAgent;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.elretro.yfjr.R;
import com.elretro.yfjr.base.BaseActivity;
import com.elretro.yfjr.pop.ModifyHeadPopup;
import com.elretro.yfjr.utils.AppSetting;
import com.elretro.yfjr.utils.GetPathFromUri4kitkat;
import com.elretro.yfjr.utils.ToastUtil;
import com.elretro.yfjr.weidget.PickerView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class AccountCenterActivity extends BaseActivity implements View.OnClickListener {

    @ViewInject(R.id.root)
    private LinearLayout root;
    //性别
    @ViewInject(R.id.id_gender_text)
    private TextView gender_text;
    /**
     * Bound to the same view id as isMarried_tv below, so both fields refer to one TextView.
     */
    @ViewInject(R.id.id_isMarried_text)
    private TextView isMarried_text;
    @ViewInject(R.id.id_vip_center_text)
    private TextView vipname_tv;
    @ViewInject(R.id.id_isMarried_text)
    private TextView isMarried_tv;
    @ViewInject(R.id.id_fengxian_ceping_type)
    private TextView fengxian_ceping_type;
    //性别线性
    @ViewInject(R.id.id_gender_ll)
    private LinearLayout gender_ll;
    @ViewInject(R.id.id_isMarried_ll)
    private LinearLayout isMarried_ll;
    //昵称
    @ViewInject(R.id.id_name_ll)
    private LinearLayout nickname_ll;
    @ViewInject(R.id.id_name_text)
    private TextView nickname_text;
    @ViewInject(R.id.id_head)
    private ImageView head;
    @ViewInject(R.id.ts_center_ll)
    private LinearLayout ts_center_ll;
    @ViewInject(R.id.id_fengxian_ceping_ll)
    private LinearLayout fengxian_ceping_ll;


    @ViewInject(R.id.id_head_ll)
    private LinearLayout head_ll;
    /**
     * Each popup is built on first use by its init method and then reused, so its picker state
     * survives between openings.
     */
    private PopupWindow headPop;
    private PopupWindow genderPop;
    private PopupWindow isMarriedPop;

    ModifyHeadPopup modifyHeadPopup;

    /**
     * Request codes keep the results apart: 10 and 11 go to onActivityResult, while 3 and 4 go to
     * onRequestPermissionsResult; 100 is used inline for the nickname screen.
     */
    public static final int PHOTO_REQUEST_GALLERY = 10;
    public static final int PHOTO_REQUEST_CAMERA = 11;
    private static final int MY_REQUEST_TAKE_PHOTO_PERMISSION = 3;
    private static final int REQUEST_GAL_PERMISSION = 4;
    /**
     * Absolute path of the latest avatar image. createImageFile sets it before the camera starts,
     * and the gallery branch of onActivityResult overwrites it.
     */
    private String mCurrentPhotoPath;
    @ViewInject(R.id.id_vip_center_ll)
    private LinearLayout vip_ll;

    //性别修改消息
    private final int GENDER_SELECTED = 0x01;

    private final int IS_MARRIED_SELECTED = 2;
    /**
     * Set by the picker's onSelect callback; still null if the user confirms without scrolling, in
     * which case the confirm handler substitutes a default.
     */
    private String gender_str;
    private String isMarried_str;

    @ViewInject(R.id.isread_mycenter)
    private TextView isread;//是否风险提示书
    /**
     * 处理弹窗确认后发来的修改消息
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GENDER_SELECTED:
                    onModifyGender();
                    break;
                case IS_MARRIED_SELECTED:
                    onModifyMarried();
                    break;
            }
        }
    };


    /**
     * Reads the status chosen in the marital picker; an empty or null isMarried_str skips all
     * branches.
     */
    private void onModifyMarried() {
        showLogoLoading();
        if (!TextUtils.isEmpty(isMarried_str)) {
            if (isMarried_str.equals("未知")) {
            }
            if (isMarried_str.equals("已婚")) {
            }
            if (isMarried_str.equals("未婚")) {
            }
            if (isMarried_str.equals("离异")) {
            }
            if (isMarried_str.equals("丧偶")) {
            }

        }

    }

    /**
     * Reads the gender chosen in the picker, which confirm defaults to "男" when nothing was
     * selected.
     */
    private void onModifyGender() {
        showLogoLoading();
        if (!TextUtils.isEmpty(gender_str)) {
            if (gender_str.equals("男")) {
            }
            if (gender_str.equals("女")) {
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_center);
        ViewUtils.inject(this);
        // Extras carry the values shown here: "cardno" fills isMarried_text, "mobile" fills the
        // evaluation label, and the mere presence of "aaaa" switches the gender row between "已认证"
        // and "未认证".
        Intent intent=getIntent();
        Bundle bundle=intent.getExtras();
        isMarried_text.setText(bundle.getString("cardno"));
        fengxian_ceping_type.setText(bundle.getString("mobile"));
        String aaaapingci=bundle.getString("aaaa");
        if (aaaapingci!=null){
            gender_text.setText("已认证");
        }else gender_text.setText("未认证");
        // getInt returns 0 for a missing key, so the read label changes only when the caller
        // passed readOrNot equal to 1.
        int read=bundle.getInt("readOrNot");
        if (read==1){
            isread.setText("已阅读");
        }
        setListeners();
    }

    /**
     * Every row uses this activity as its click listener, and onClick tells them apart by view id.
     */
    private void setListeners() {
        gender_ll.setOnClickListener(this);
        isMarried_ll.setOnClickListener(this);
        nickname_ll.setOnClickListener(this);
        ts_center_ll.setOnClickListener(this);
        fengxian_ceping_ll.setOnClickListener(this);
        vip_ll.setOnClickListener(this);
        head_ll.setOnClickListener(this);


    }

    /**
     * Only three ids have cases here; clicks on the other rows registered in setListeners match no
     * case and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.id_head_ll:
                showHeadPop();
                break;
            case R.id.id_name_ll:
                // Request code 100 is matched in onActivityResult, which reads the "nickname"
                // extra from the returned intent.
                startActivityForResult(new Intent(this, ModifyNickName.class), 100);
                break;
            case R.id.ts_center_ll:
                //webview打开风险提示书页面
                MyWebViewActivity.startWebView(this,"风险提示书",
                        "http://static.lender.example/info/fxts.html", 10, "");
                break;
        }
    }


    /**
     * A new ModifyHeadPopup is made on each click and given listener, so its buttons feed the
     * chooseFlag and permission flow below.
     */
    private void showHeadPop() {
        modifyHeadPopup = new ModifyHeadPopup(this, listener);
        modifyHeadPopup.showPopupWindow();
    }

    private void showModifyHeadPop() {
        if (headPop == null) {
        }
        if (headPop.isShowing()) {
            headPop.dismiss();
        } else {
            headPop.showAtLocation(root, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Builds a full-screen translucent popup whose take-photo and album buttons launch the camera
     * or gallery directly and then dismiss it.
     */
    private void initHeadPopup() {
        View view = getLayoutInflater().inflate(R.layout.pop_modify_head, null);
        TextView take_photo = (TextView) view.findViewById(R.id.id_take_photo);
        TextView photo_album = (TextView) view.findViewById(R.id.id_photo_album);
        TextView cancle = (TextView) view.findViewById(R.id.id_cancle);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.id_pop);
        headPop = new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        headPop.setFocusable(true);
        headPop.setContentView(view);
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        headPop.setBackgroundDrawable(dw);
        // Touches that reach the background view close the popup; returning false leaves the event
        // unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closePop(headPop);
                return false;
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headPop.dismiss();
            }
        });
        take_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dispatchTakePictureIntent();
                headPop.dismiss();
            }
        });
        photo_album.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestGal();
                headPop.dismiss();
            }
        });
    }

    /**
     * Second step of the permission chain. With storage write granted it acts on chooseFlag: 1
     * opens the camera, and any other value opens the gallery, including 0 before any choice.
     */
    private void checkGalPer() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // When the system says a rationale is due, the user has denied before, so only a toast
            // is shown and no request is made; the flow stops there.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(this, "您已拒绝了该权限，请到设置中去开启", Toast.LENGTH_SHORT).show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_GAL_PERMISSION);
            }
        } else {
            if (chooseFlag == 1)
                dispatchTakePictureIntent();
            else
                requestGal();
        }
    }

    /**
     * First step for the camera: with camera permission held it moves on to the storage check;
     * otherwise the request's answer arrives in onRequestPermissionsResult under code 3.
     */
    private void checkPer() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                Toast.makeText(this, "您已拒绝了相机权限，请到设置中去开启", Toast.LENGTH_SHORT).show();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, MY_REQUEST_TAKE_PHOTO_PERMISSION);
            }
        } else {
            checkGalPer();
        }
    }

    /**
     * 1 means take photo and 2 means album; it is set before the permission chain starts so that
     * the chain's final step knows which intent to launch.
     */
    int chooseFlag;
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.id_take_photo:
                    chooseFlag = 1;
                    // Example: tapping take photo with both permissions granted runs checkPer,
                    // then checkGalPer, then dispatchTakePictureIntent, because chooseFlag is 1.
                    checkPer();
                    modifyHeadPopup.dismiss();
                    break;
                case R.id.id_photo_album:
                    chooseFlag = 2;
                    checkGalPer();
                    modifyHeadPopup.dismiss();
                    break;
                case R.id.id_cancle:
                    modifyHeadPopup.dismiss();
                    break;
            }
        }
    };

    private void showIsMarriedPop() {
        if (isMarriedPop == null) {
            initIsMarriedPopup();
        }
        if (isMarriedPop.isShowing()) {
            isMarriedPop.dismiss();
        } else {
            isMarriedPop.showAtLocation(root, Gravity.CENTER, 0, 0);
        }
    }

    private void initIsMarriedPopup() {
        // List order is the order the picker shows the options in.
        List<String> isMarried = new ArrayList<>();
        isMarried.add("离异");
        isMarried.add("已婚");
        isMarried.add("未知");
        isMarried.add("未婚");
        isMarried.add("丧偶");
        View view = getLayoutInflater().inflate(R.layout.pop_ismarried, null);
        PickerView isMarriedPisker = (PickerView) view.findViewById(R.id.id_isMarried_picker);
        TextView cancel = (TextView) view.findViewById(R.id.id_cancle);
        TextView confirm = (TextView) view.findViewById(R.id.id_confirm);
        isMarriedPop = new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        isMarriedPop.setFocusable(true);
        isMarriedPop.setContentView(view);
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        isMarriedPop.setBackgroundDrawable(dw);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closePop(isMarriedPop);
                return false;
            }
        });
        isMarriedPisker.setData(isMarried);
        isMarriedPisker.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                isMarried_str = text;
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isMarriedPop.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming without touching the picker leaves isMarried_str null, so "未知" is
                // used as the default before the message is sent.
                if (isMarried_str == null)
                    isMarried_str = "未知";
                // The update goes through handler rather than a direct call, so onModifyMarried
                // runs in a later loop pass after this click returns.
                Message msg = new Message();
                msg.what = IS_MARRIED_SELECTED;
                handler.sendMessage(msg);
                isMarriedPop.dismiss();
            }
        });
    }

    private void showModifyGenderPop() {
        if (genderPop == null) {
            initGenderPopup();
        }
        if (genderPop.isShowing()) {
            genderPop.dismiss();
        } else {
            genderPop.showAtLocation(root, Gravity.CENTER, 0, 0);
        }
    }

    private void initGenderPopup() {
        List<String> gender = new ArrayList<>();
        gender.add("女");
        gender.add("男");
        View view = getLayoutInflater().inflate(R.layout.pop_gender, null);
        PickerView genderPisker = (PickerView) view.findViewById(R.id.id_gender_picker);
        TextView cancel = (TextView) view.findViewById(R.id.id_cancle);
        TextView confirm = (TextView) view.findViewById(R.id.id_confirm);
        genderPop = new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        genderPop.setFocusable(true);
        genderPop.setContentView(view);
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        genderPop.setBackgroundDrawable(dw);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                closePop(genderPop);
                return false;
            }
        });
        genderPisker.setData(gender);
        genderPisker.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                gender_str = text;
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                genderPop.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (gender_str == null)
                    gender_str = "男";
                Message msg = new Message();
                msg.what = GENDER_SELECTED;
                handler.sendMessage(msg);
                genderPop.dismiss();
            }
        });
    }

    /**
     * Besides dismissing, it resets the window alpha to 1 so the screen is fully opaque again
     * after the popup closes.
     */
    private void closePop(PopupWindow pop) {
        if (pop != null && pop.isShowing()) {
            pop.dismiss();
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 1f;
            getWindow().setAttributes(params);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results are ignored, so a canceled camera shot leaves the previous
        // avatar in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PHOTO_REQUEST_GALLERY:
                    // The returned content Uri is converted to a file path because onModifyHead
                    // and Glide are both given a path; a null path ends the case without
                    // uploading.
                    mCurrentPhotoPath = uriToPath(data.getData());
                    if (mCurrentPhotoPath == null) {
                        break;
                    }
                    onModifyHead(uriToPath(data.getData()));
                    Glide.with(this)
                            .load(mCurrentPhotoPath)
                            .into(head);


                    break;
                case PHOTO_REQUEST_CAMERA:
                    // The camera writes to the file made in createImageFile, so the path stored at
                    // that time is the one uploaded and displayed.
                    onModifyHead(mCurrentPhotoPath);
                    Glide.with(this)
                            .load(mCurrentPhotoPath)
                            .into(head);
                    break;
                case 100:
                    String nickname = data.getStringExtra("nickname");
                    nickname_text.setText(nickname);
                    break;
            }
        }
    }

    /**
     * Sends the image as a multipart upload with the token, the file under "val" and type 1; both
     * callbacks dismiss the loading indicator begun at the start.
     */
    private void onModifyHead(final String path) {
        showLogoLoading();
        final File file = new File(path);

        OkGo.post("https://192.168.10.101:3000/api/p2p/set_user_info")
                .params("token", AppSetting.getInstance().getToken())
                .params("val", file)
                .params("type", 1)

                .execute(new StringCallback() {

                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        dismissLogoLoading();
                        // The response must be JSON with a boolean "Status"; when it is false, the
                        // server's "Message" text is shown as a toast.
                        JSONObject jObject = JSON.parseObject(s);
                        if (!jObject.getBoolean("Status")) {
                            ToastUtil.showShortToast(jObject.getString("Message"));
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        dismissLogoLoading();
                        ToastUtil.showShortToast("请求错误");
                    }
                });

    }

    /**
     * The capture intent is fired only when some app can handle it and the output file was
     * created; otherwise the tap does nothing.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断是否有相机
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File

            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The file is shared through a FileProvider content Uri with authority package
                // name plus ".fileprovider", which must match the provider declared for the app.
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile));
                startActivityForResult(takePictureIntent, PHOTO_REQUEST_CAMERA);
            }
        }
    }

    /**
     * Makes a uniquely named JPEG in the public Pictures directory: the prefix is "JPEG_", then a
     * yyyyMMdd_HHmmss stamp and "_"; createTempFile adds its own unique characters before ".jpg".
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remember the path for loading the photo once it is taken
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;

    }

    /**
     * From KitKat on, resolution is left to GetPathFromUri4kitkat; older versions read the
     * MediaStore DATA column from the first row of a query on the Uri.
     */
    public String uriToPath(Uri uri) {
        boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        String img_path = null;
        if (isKitKat) {
            img_path = GetPathFromUri4kitkat.getPath(this, uri);
        } else {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            cursor.moveToFirst();
            img_path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            System.out.println(img_path + "\n\n");
            cursor.close();
        }
        return img_path;
    }

    //将图片转换为所需大小的Bitmap返回
    public Bitmap resultBitmap(String uri) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // 此时返回bm为空
        bitmap = BitmapFactory.decodeFile(uri, options);
        if (options.outWidth > 640) {
            int originaWidth = options.outWidth;
            int originaHeight = options.outHeight;
            System.out.println("原图大小" + "w" + originaWidth + "h" + originaHeight);
            int scale = originaWidth / 640;
            options.inJustDecodeBounds = false;
            options.inSampleSize = scale;
            bitmap = BitmapFactory.decodeFile(uri, options);
        }
        return bitmap;
    }

    /**
     * Opens a content picker for images; the chosen item comes back to onActivityResult under
     * PHOTO_REQUEST_GALLERY.
     */
    private void requestGal() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
    }


    /**
     * Continues the chain after a system prompt. Camera granted moves on to the storage check, and
     * storage granted launches by chooseFlag just as checkGalPer does; a denial shows a toast and
     * stops.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case MY_REQUEST_TAKE_PHOTO_PERMISSION:
                // An empty grantResults array, which happens when the request is interrupted, is
                // treated as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkGalPer();
                } else {
                    ToastUtil.showShortToast("您拒绝了TAKE PHOTO权限");
                }
                break;
            case REQUEST_GAL_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (chooseFlag == 1)
                        dispatchTakePictureIntent();
                    else
                        requestGal();
                } else {
                    ToastUtil.showShortToast("您拒绝了WRITE权限");
                }
            default:

                break;
        }
    }


    /**
     * The page name passed here must match the one in onPause so the analytics library can pair
     * page start and end.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("AccountCenterActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AccountCenterActivity");
        MobclickAgent.onPause(this);
    }
}
