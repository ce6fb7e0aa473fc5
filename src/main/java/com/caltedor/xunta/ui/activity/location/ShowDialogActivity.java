/*
 * Shows a small dialog-styled screen whose content and confirm action both depend on type: 2 shows
 * a support contact to copy, 1 edits the stored emergency phone, and any other value adds a friend
 * by phone number. Adding a friend takes two requests. addFriend validates the input, stores it in
 * addFriendName and asks the view model whether a request may be sent. The observers in
 * initViewModel either show a result dialog or, when the check allows it, send the real request
 * with addFriendName. A successful send reopens the same result dialog with the "sent" message.
 */
package com.caltedor.xunta.ui.activity.location;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.kongzue.dialog.v2.CustomDialog;
import com.caltedor.xunta.APPConfig;
import com.caltedor.xunta.R;
import com.caltedor.xunta.base.BaseActivity;
import com.caltedor.xunta.event.UpdataSosPhoneEvent;
import com.caltedor.xunta.ui.viewmodel.MainViewModel;
import com.caltedor.xunta.utils.JumpUtils;
import com.caltedor.xunta.utils.LogUtils;
import com.caltedor.xunta.utils.SPUtils;
import com.caltedor.xunta.utils.ToastUtils;

import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 *type-1  修改sos电话
 */
public class ShowDialogActivity extends BaseActivity<MainViewModel> {
    @BindView(R.id.iv_close)
    AppCompatImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_kefu)
    TextView tvKefu;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_comfirm)
    TextView tvComfirm;
    /**
     * Accepts exactly 11 digits starting with 13 to 19: 13812345678 matches, while 12812345678 or
     * a 10-digit number does not.
     */
    private final Pattern phone_pattern = Pattern.compile("^(13|14|15|16|17|18|19)\\d{9}$");
    /**
     * Holds the number between the check request and the send request, because the check response
     * does not carry it.
     */
    private String addFriendName;
    /**
     * Stays 0, which means add-friend mode, when the intent has no type extra, since the injector
     * uses the current value as the default.
     */
    int type;
    private CustomDialog customDialog;

    @Override
    protected int layoutId() {
        return R.layout.activity_show_dialog;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        LogUtils.e("type:" + type);
        if (type == 2) {
            tvTitle.setText("客服邮箱");
            tvComfirm.setText("一键复制");
            tvKefu.setText(APPConfig.getQQ());
            tvKefu.setVisibility(View.VISIBLE);
            etPhone.setVisibility(View.GONE);
        } else if (type == 1) {
            tvTitle.setText("修改紧急联系电话");
            tvComfirm.setText("确认修改");
            etPhone.setVisibility(View.VISIBLE);
            tvKefu.setVisibility(View.GONE);
        } else {
            // Only the title wording changes here; addFriend also uses isToll to send non-VIP
            // users to payment.
            if (APPConfig.isToll()) {
                tvTitle.setText("定位手机号码");
            } else {
                tvTitle.setText("添加好友");
            }
            tvComfirm.setText("确认");
            etPhone.setVisibility(View.VISIBLE);
            tvKefu.setVisibility(View.GONE);
        }
        ivClose.setOnClickListener(view -> finish());
        // Reads type at click time, so the action matches the layout chosen above.
        tvComfirm.setOnClickListener(view -> {
            if (type == 2) {
                copyKefu();
            } else if (type == 1) {
                updataSOSPhone();
            } else {
                addFriend();
            }
        });
    }

    private void addFriend() {
        String phone = etPhone.getText().toString();
        // Rejects empty text or any string not matching phone_pattern before any request is made.
        if (TextUtils.isEmpty(phone)||!isPhone(phone)){
            ToastUtils.showToast("请输入正确的手机号码");
            return;
        }
        // Rejects a number equal to the current user name, so users cannot add themselves.
        if (phone.equals(APPConfig.getUserName())){
            ToastUtils.showToast("不能添加自己好友");
            return;
        }

        if (APPConfig.isToll()&&!APPConfig.isVip()){//是收费版本并且用户非会员，那么跳转到会员页面
            JumpUtils.goPay();
            return;
        }

        // Must be stored before the check request, because the check observer reads it to call
        // viewModel.addFriend.
        this.addFriendName = phone;
        viewModel.checkSendFriendRequest(phone);
    }

    private void updataSOSPhone() {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showToast("输入手机号码才能保存");
            return;
        }
        // Only emptiness is checked here, so any non-empty text is saved under "helpphone". The
        // event then lets subscribers reload the number.
        SPUtils.setParam("helpphone", phone);
        EventBus.getDefault().post(new UpdataSosPhoneEvent());
        finish();
        ToastUtils.showToast("修改成功");
    }

    private void copyKefu() {
        ClipboardManager clipboard = (ClipboardManager) getApplicationContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the same value that tvKefu shows in type 2 mode, with an empty clip label.
        ClipData clip = ClipData.newPlainText("", APPConfig.getQQ());
        clipboard.setPrimaryClip(clip);
        ToastUtils.showToast("客服邮箱已复制");
    }

    public boolean isPhone(String phone) {
        return phone_pattern.matcher(phone).matches();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViewModel() {
        viewModel.checkSendFriendLiveData.observe(this, response -> {//检查是否能发送好友请求
            if (response.isSuccess()) {
                // Only code 2 leads to the second request. Codes 0 and 1 only show the result
                // dialog, and any other code does nothing at all.
                switch (response.getData().getCheck()) {
                    case 1://你已经和对方是好友
                        showAddFriendResultDialog(1);
                        break;
                    case 0://你不能给对方发送好友请求
                        showAddFriendResultDialog(0);
                        break;
                    case 2://可以给对方发送好友请求
                        viewModel.addFriend(addFriendName);
                        break;
                    default:
                        break;
                }
            }else {
                ToastUtils.showToast(response.getMessage());
            }
        });

        // Fires after the viewModel.addFriend call in the code-2 branch above. A success reuses
        // the result dialog with type 2.
        viewModel.addFriendLiveData.observe(this, response -> {//添加好友
            if (response.isSuccess()){
                showAddFriendResultDialog(2);
            }else{
                ToastUtils.showToast(response.getMessage());
            }
        });
    }
    /**
     * 加好友结果
     */
    private void showAddFriendResultDialog(int type) {
        // The type parameter shadows the field: 2 means the request was sent, 1 means already
        // friends, and any other value (0 here) shows the not-registered message. The dialog is
        // kept in customDialog so both the close icon and OK can dismiss it.
        customDialog = CustomDialog.show(this, R.layout.dialog_defult_sing_config, (dialog, v) -> {
            TextView ok = v.findViewById(R.id.tv_ok);
            TextView dialog_title = v.findViewById(R.id.dialog_title);
            TextView dialog_prompt = v.findViewById(R.id.dialog_prompt);
            dialog_title.setText("添加结果");
            dialog_prompt.setText(type == 2 ? "您的好友请求已经发送成功"
                    : (type == 1 ? "对方已经是您的好友，可在好友列表里面查看" : "对方还未注册本软件，需要先邀请对方注册本软件才可添加定位"));

            v.findViewById(R.id.iv_close).setOnClickListener(closeView -> customDialog.doDismiss());
            ok.setOnClickListener(okView -> customDialog.doDismiss());
        });
    }
}
