/*
 * Edits the nickname, sign and avatar. initView fills the fields and avatar from
 * AppConfig.userInfo. A click on submit validates the nickname and calls editInfo. Any other
 * registered click, the avatar image or the change-avatar text, opens a new ImagePickerDialog. The
 * picked image comes back through onActivityResult, which resolves a file path and hands it to the
 * picker for compression. A successful save clears the user refresh view model and closes.
 */
package com.quadevik.comic.mvvm.view.activity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.melvitix.tools.bean.Bean;
import com.quadevik.comic.R;
import com.quadevik.comic.mvvm.model.bean.UserInfo;

import app.base.NoteViewModel;
import app.comic.api.SelectCallback;
import app.comic.api.UserUpdateCallback;
import app.comic.core.config.AppConfig;
import app.imagepicker.ImagePickerDialog;
import app.ui.base.BaseActivity;
import app.ui.binding.EditFormBinding;
import app.ui.binding.ImageTextBinding2;
import app.util.ContextHelper;
import app.viewmodel.AccountViewModel;

import com.app.core.ui.viewmodel.UserRefreshViewModel;

/**
 * Edits the profile: nickname (firstInput) and sign (secondInput) saved with my/edit_info, then
 * the user refreshed; the avatar (secondIcon, or thirdText) picked and compressed through
 * ImagePickerDialog and shown.
 */
public final class SetUpEditActivity extends BaseActivity<EditFormBinding> implements AccountViewModel.View, UserUpdateCallback {
    public AccountViewModel viewModel;
    public SelectCallback userRefreshViewModel;
    public ImagePickerDialog imagePicker;

    @Override
    public EditFormBinding createBinding() {
        View root = getLayoutInflater().inflate(R.layout.activity_set_up_edit, null, false);
        ImageTextBinding2 titleBar = ImageTextBinding2.bind(root.findViewById(R.id.include_title_bar));
        // EditFormBinding takes a ConstraintLayout as its root, so the inflated layout is wrapped
        // in one that fills it. The wrapper is passed for both of the binding's first two views.
        ConstraintLayout wrapper = new ConstraintLayout(this);
        wrapper.addView(root, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT));
        return new EditFormBinding(wrapper, wrapper, (EditText) root.findViewById(R.id.et_nickname),
                (EditText) root.findViewById(R.id.et_sign), (FrameLayout) root.findViewById(R.id.fl),
                titleBar.imageView, (ImageView) root.findViewById(R.id.iv_avatar), titleBar.labelText,
                (TextView) root.findViewById(R.id.tv_submit), (TextView) root.findViewById(R.id.tv_change_avatar));
    }

    @Override
    public void initView() {
        setLightStatusBar(true);
        getBinding().firstText.setText(R.string.edit_info);
        viewModel = NoteViewModel.get(this, AccountViewModel.class);
        userRefreshViewModel = NoteViewModel.get(this, UserRefreshViewModel.class);
        UserInfo user = AppConfig.userInfo;
        // Without a cached user, the fields stay empty and the avatar keeps its layout image.
        if (user != null) {
            Glide.with(this).load(user.getThumb()).placeholder(R.mipmap.default_avatar).into(getBinding().secondIcon);
            getBinding().firstInput.setText(user.getUsername());
            getBinding().secondInput.setText(user.getSign());
        }
    }

    @Override
    public void bindListeners() {
        getBinding().firstIcon.setOnClickListener(v -> finish());
        getBinding().secondIcon.setOnClickListener(this);
        getBinding().thirdText.setOnClickListener(this);
        getBinding().secondText.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // submit is the only click that saves. The avatar image and the change-avatar text both
        // fall through to the picker.
        if (view.getId() == R.id.tv_submit) {
            String nickname = getBinding().firstInput.getText().toString();
            // A nickname of only spaces is rejected. A valid nickname is still sent as typed,
            // including any surrounding spaces.
            if (nickname.trim().isEmpty()) {
                ContextHelper.showToast(getString(R.string.nickname_hint));
                return;
            }
            // The sign is sent as typed and may be empty. The second argument is always 0.
            viewModel.editInfo(nickname, 0, getBinding().secondInput.getText().toString());
        } else {
            // A new picker is created on every click, and onActivityResult uses the newest one.
            imagePicker = new ImagePickerDialog(this);
            imagePicker.callback = file -> Glide.with(this).load(file).into(getBinding().secondIcon);
            imagePicker.dialogHelper.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result arriving before any picker was created, is ignored.
        if (resultCode != RESULT_OK || imagePicker == null) {
            return;
        }
        // Request code 10086 takes the picker's camera uri. 10000 takes the uri returned in the
        // intent. Any other code, or 10000 without data, gives null and nothing is compressed.
        Uri uri = requestCode == 10086 ? imagePicker.cameraImageUri : requestCode == 10000 && data != null ? data.getData() : null;
        String path = uri != null ? pathOf(uri) : null;
        if (path != null) {
            imagePicker.compressImage(this, path);
        }
    }

    private String pathOf(Uri uri) {
        // The uri is queried for MediaStore's DATA column. try-with-resources closes the cursor,
        // and a null cursor is simply skipped.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // This is reached when there is no row, a null DATA value, or a query error. The uri's own
        // path is then used; for a file uri that is the file's path.
        return uri.getPath();
    }

    @Override
    public void onObjectResult(Bean<Object> bean) {
        ContextHelper.showToast(bean.getMsg());
        // On a failed save the screen stays open with the edits, and the server's message toasted
        // above is the only feedback.
        if (bean.getCode() == 200) {
            userRefreshViewModel.onClear();
            finish();
        }
    }

    @Override
    public void onUserInfoLoaded(Bean<UserInfo> bean) {
    }

    @Override
    public void onUserInfo(Bean<UserInfo> bean) {
    }

    @Override
    public void onStringResult(Bean<String> bean) {
    }

    @Override
    public void onError(Throwable e) {
    }
}
