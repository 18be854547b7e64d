/*
 * Shows the member tab: a header that zooms when the scroll view is pulled, an action bar that
 * fades in on scroll, a status label driven by a stored value, and entries to settings,
 * DingDanActivity and ShenFenActivity. Tapping the head image offers camera or album.
 * onActivityResult turns the picked picture into a uri for cutImg, which starts a system crop
 * writing to a fresh file. The crop result then puts that file on the head image. cut_picture_path
 * links these steps and is saved in onSaveInstanceState so it outlives recreation.
 */
package com.jalrorex.shopping.UI.Main.Member;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalrorex.shopping.R;
import com.jalrorex.shopping.UI.Basic.BasicFragment;
import com.jalrorex.shopping.UI.Main.Shopping.ShenFenActivity;
import com.jalrorex.shopping.UI.View.BottomDialog;
import com.jalrorex.shopping.UI.View.TransActionBar;
import com.jalrorex.shopping.UI.View.TransScrollView;
import com.jalrorex.shopping.utils.ChoosePictureUtils;
import com.jalrorex.shopping.utils.ImageTool;
import com.jalrorex.shopping.utils.PreferencesUtil;

import java.io.File;
import java.util.ArrayList;

import jh.app.android.basiclibrary.Constants;

public class MemberFragment extends BasicFragment implements TransScrollView.TranslucentChangedListener {

    private TransScrollView tsv_item;
    private ConstraintLayout cl_lay_header;
    private TransActionBar actionBar;
    private String imagePath;
    /**
     * Path of the file the crop writes; set in cutImg, read when the crop result arrives, and
     * restored in initView after recreation.
     */
    private String cut_picture_path;
    private ArrayList<String> data = new ArrayList<>();
    private ImageView iv_head;
    private TextView tv_state;
    private String index;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_member_2, null);
        view.findViewById(R.id.iv_setting).setOnClickListener(this);
        view.findViewById(R.id.ll_item).setOnClickListener(this);
        view.findViewById(R.id.ll_item_2).setOnClickListener(this);

        actionBar = view.findViewById(R.id.actionbar);
        cl_lay_header = view.findViewById(R.id.cl_lay_header);
        tsv_item = view.findViewById(R.id.tsv_item);
        tv_state = view.findViewById(R.id.tv_state);

        actionBar.setData(getString(R.string.member),0,null,0,null,null);
        actionBar.setNeedTranslucent();
        tsv_item.setTranslucentChangedListener(this);
        // 设置透明
        tsv_item.setTransView(actionBar);
        // The header layout is the area the scroll view zooms when pulled.
        tsv_item.setPullZoomView(cl_lay_header);

        iv_head = view.findViewById(R.id.iv_head);
        // A rotation while the crop is open recreates this tab: the crop's file is taken back.
        if (savedInstanceState != null) cut_picture_path = savedInstanceState.getString("cut_picture_path");
        iv_head.setOnClickListener(this);
        tv_state.setOnClickListener(this);

        // Only the value "ok" switches the label to the under-review text in yellow. Any other
        // value keeps the layout's default. onResume reads the value again.
        index = PreferencesUtil.getIndex(getActivity());
        if (index.equals("ok")){
            tv_state.setText("状态: 审核中");
            tv_state.setTextColor(getResources().getColor(R.color.yellow));
        }

        return view;
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reads the value again on every resume, so a form sent in ShenFenActivity shows at once.
        index = PreferencesUtil.getIndex(getActivity());
        if (index.equals("ok")){
            tv_state.setText("状态: 审核中");
            tv_state.setTextColor(getResources().getColor(R.color.yellow));
        }
    }

    @Override
    public void reShow() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_head:
                // Camera and album are opened through ChoosePictureUtils with the hosting
                // activity; onActivityResult below handles the ALBUM and CAMERA request codes.
                new BottomDialog(getActivity())
                        .builder()
                        .setOneButton(getString(R.string.camera_upload), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ChoosePictureUtils.openCamera(getActivity());
                            }
                        })
                        .setTwoButton(getString(R.string.gallery_upload), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ChoosePictureUtils.openAlbum(getActivity());
                            }
                        })
                        .setThreeButton(getString(R.string.cancel), null)
                        .show();
                break;
            case R.id.iv_setting:
                startActivity(new Intent(getActivity(),SeetingActivity.class));
                break;
            case R.id.ll_item:
                startActivity(new Intent(getActivity(), DingDanActivity.class));
                break;
            // This row and the status label both lead to ShenFenActivity.
            case R.id.ll_item_2:
                startActivity(new Intent(getActivity(), ShenFenActivity.class));
                break;
            case R.id.tv_state:
                startActivity(new Intent(getActivity(), ShenFenActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled picker or crop, is dropped and the
        // head image stays as it is.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The album returns a uri whose file path is looked up in the media store, then turned
        // back into a uri for the crop.
        if (requestCode == ChoosePictureUtils.ALBUM) {
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            if (uri == null) {
                return;
            }
            String[] proj = {
                    MediaStore.Images.Media.DATA
            };
            Cursor cursor = getActivity().getContentResolver().query(uri, proj, null, null, null);
            if (cursor == null) {
                return;
            }
            // Only the first row is read, since a single-image query yields one row. An empty
            // cursor or one without the data column gives no path, and so no crop.
            boolean found = cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(proj[0]);
            this.imagePath = found && columnIndex >= 0 ? cursor.getString(columnIndex) : null;
            cursor.close();
            // If getUriByPath yields null, cutImg returns and no crop starts.
            cutImg(ImageTool.getUriByPath(getActivity(), this.imagePath));
        } else if (requestCode == ChoosePictureUtils.CAMERA) {
            // The camera branch ignores the returned intent and crops the uri held in
            // ChoosePictureUtils.imageUri.
            cutImg(ChoosePictureUtils.imageUri);
        } else if (requestCode == ChoosePictureUtils.CUT_PHOTO) {
            // The crop wrote the picture to cut_picture_path.
            iv_head.setImageURI(Uri.fromFile(new File(cut_picture_path)));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in initView; without it, the CUT_PHOTO branch would have no path
        // to load after the fragment is recreated.
        outState.putString("cut_picture_path", cut_picture_path);
    }

    private void cutImg(Uri uri) {
        // A null uri starts no crop and leaves cut_picture_path unchanged.
        if (uri == null) {
            return;
        }
        // Each crop gets a new file name under Constants.MAIN_PATH, stored so the CUT_PHOTO branch
        // loads the same file.
        this.cut_picture_path = Constants.MAIN_PATH + "/" + Constants.getPhotoName();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("output", Uri.fromFile(new File(this.cut_picture_path)));
        // An aspect of 1 by 1 asks for a square crop, which is then scaled to 480 by 480 pixels.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG);
        intent.putExtra("outputX", 480);
        intent.putExtra("outputY", 480);
        intent.putExtra("scale", true);
        intent.putExtra("scaleUpIfNeeded", true);
        // With return-data false the crop writes to the output file instead of putting a bitmap in
        // the result intent, which is why the result branch reads the file.
        intent.putExtra("return-data", false);
        startActivityForResult(intent, ChoosePictureUtils.CUT_PHOTO);
    }

    /**
     * 透明度变化回调
     *
     * @param translucent 透明度
     */
    @Override
    public void onTranslucentChanged(int translucent) {
        // The threshold is strict: a value of 48 hides the title and 49 shows it.
        actionBar.tvTitle.setVisibility(translucent > 48 ? View.VISIBLE : View.GONE);
    }
}
