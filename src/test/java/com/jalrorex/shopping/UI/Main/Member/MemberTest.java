/*
 * Robolectric tests of MainActivity's member tab: the action bar title that shows on scroll, the
 * identity form, the head picture taken by camera or picked from the gallery and then cropped, and
 * the settings and order screens. Before each test, memberTab builds MainActivity, drops its first
 * started intent and opens the member tab. The helpers share the controller and main fields. next
 * pops the next intent main started, result gives a request an OK result and expects a crop intent
 * back, and every click idles the main looper so posted work runs before the assertions.
 */
package com.jalrorex.shopping.UI.Main.Member;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.graphics.*;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.*;

import com.google.android.material.tabs.TabLayout;
import com.jalrorex.shopping.*;
import com.jalrorex.shopping.UI.Main.MainActivity;
import com.jalrorex.shopping.UI.Main.Shopping.ShenFenActivity;
import com.jalrorex.shopping.utils.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MemberTest {

    /**
     * Kept so that tests can pause, resume or recreate MainActivity.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Reassigned after recreate, so that v and next read the new instance.
     */
    private MainActivity main;

    @Before
    public void memberTab() throws Exception {
        CourseApi.start();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // With no class given, next checks nothing; it only removes this intent so that later next
        // calls see the intents the tests trigger.
        next(); // the permission request
        click(v(R.id.cl_member));
    }

    @Test
    public void scrollShowsTitleOnlyAboveTranslucency48() {
        TextView title = v(R.id.tv_action_title);
        assertEquals("会员", title.getText().toString());
        // Before any scroll the action bar is fully transparent.
        assertEquals(0, v(R.id.actionbar).getBackground().getAlpha());
        // A 220px header makes offsets 42, 43 translucency 48, 49.
        assertEquals(220, v(R.id.cl_lay_header).getHeight());
        // 43 comes before 42, so the title must appear and then hide again; 0 and 42 expect GONE,
        // while 43 and 500 expect VISIBLE.
        for (int offset : new int[]{0, 43, 42, 500}) {
            v(R.id.tsv_item).scrollTo(0, offset);
            assertEquals(offset > 42 ? View.VISIBLE : View.GONE, title.getVisibility());
        }
    }

    @Test
    public void identityNeedsBothFieldsThenShowsUnderReview() {
        TextView state = v(R.id.tv_state);
        // This launch of ShenFenActivity is only checked and dropped; the intent from ll_item_2 is
        // the one used to build the form.
        click(state);
        next(ShenFenActivity.class);
        click(v(R.id.ll_item_2));
        ShenFenActivity form = Robolectric.buildActivity(ShenFenActivity.class, next(ShenFenActivity.class)).setup().get();
        // Main stays paused while the form is used, so the resume at the end shows the state main
        // displays on return.
        controller.pause();
        int[] fields = {R.id.et_name, R.id.et_id_card};
        String[] toasts = {"请输入真实姓名", "请输入身份证号", "提交成功，等待审核"};
        // With both fields empty, pass 0 gets the name toast and then fills the name. Pass 1 gets
        // the ID toast and fills the ID. Pass 2 succeeds, and only then does getIndex turn from ""
        // to "ok".
        for (int i = 0; i < 3; i++) {
            click(form.findViewById(R.id.btn_submit));
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertEquals(i == 2 ? "ok" : "", PreferencesUtil.getIndex(main));
            if (i < 2) ((EditText) form.findViewById(fields[i])).setText("x");
        }
        controller.resume();
        assertEquals("状态: 审核中", state.getText().toString());
        assertEquals(main.getColor(R.color.yellow), state.getCurrentTextColor());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cameraAndGalleryPicksAreCroppedIntoHead() throws Exception {
        // The third button is cancel: the dialog closes and nothing is started.
        assertFalse(headDialog(R.id.tv_three, "取消"));
        assertNull(next());
        headDialog(R.id.tv_one, "拍照上传");
        Intent camera = next();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        assertEquals(ChoosePictureUtils.imageUri, camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // The camera result carries no data, because the picture goes to EXTRA_OUTPUT; the crop
        // must then read that same imageUri.
        Intent crop = result(camera, null);
        assertEquals(ChoosePictureUtils.imageUri, crop.getData());
        writeCropOutput(crop);
        // A result code of -1 is RESULT_OK; a head width of 3 shows that the cropped file was
        // loaded.
        shadowOf(main).receiveResult(crop, -1, null);
        assertEquals(3, this.<ImageView>v(R.id.iv_head).getDrawable().getIntrinsicWidth());

        headDialog(R.id.tv_two, "相册上传");
        Intent gallery = next();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // Inserting a row at the pick intent's URI yields a content URI that exists, which the
        // picked result can point to.
        Intent picked = new Intent().setData(main.getContentResolver().insert(gallery.getData(), new ContentValues()));
        // Code 0 is RESULT_CANCELED, so no crop follows.
        shadowOf(main).receiveResult(gallery, 0, picked);
        assertNull(next());
        // An OK pick leads to a crop of a file: URI, not of the content URI.
        assertEquals("file", result(gallery, picked).getData().getScheme());
        // A row that was never inserted leads to no crop.
        shadowOf(main).receiveResult(gallery, -1, new Intent().setData(android.net.Uri.withAppendedPath(gallery.getData(), "99")));
        assertNull(next());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cropThatEndsAfterARotationStillSetsTheHead() throws Exception {
        headDialog(R.id.tv_one, "拍照上传");
        Intent crop = result(next(), null);
        // The crop's request code is read before the recreate, so its result can be sent to the
        // new instance.
        int code = shadowOf(main).getNextStartedActivityForResult().requestCode;
        writeCropOutput(crop);
        main = controller.recreate().get();
        // The head must be set even though the activity that started the crop is gone.
        shadowOf(main).callOnActivityResult(code, -1, null);
        assertEquals(3, this.<ImageView>v(R.id.iv_head).getDrawable().getIntrinsicWidth());
    }

    @Test
    public void settingsAndOrdersOpenAndTabsMoveTheLook() {
        click(v(R.id.iv_setting));
        next(SeetingActivity.class);
        click(v(R.id.ll_item));
        DingDanActivity orders = Robolectric.buildActivity(DingDanActivity.class, next(DingDanActivity.class)).setup().get();
        TabLayout tabs = orders.findViewById(R.id.tl_my_article_title);
        String[] titles = {"全部", "已完成", "未完成", "进行中", "已取消"};
        // The first pass expects tab 0 to be selected; the click on tab 3 at the end of the pass
        // moves the selection for the second pass.
        for (int selected : new int[]{0, 3}) {
            for (int i = 0; i < 5; i++) {
                TabLayout.Tab tab = tabs.getTabAt(i);
                View custom = tab.getCustomView();
                assertEquals(titles[i], tab.getText().toString());
                // Every tab keeps its text, but only the selected tab has a custom view, whose
                // tv_tab shows the title; the others have none.
                assertEquals(i == selected ? titles[i] : null, custom == null ? null : ((TextView) custom.findViewById(R.id.tv_tab)).getText().toString());
            }
            click(tabs.getTabAt(3).view);
        }
        click(orders.findViewById(R.id.iv_back));
        assertTrue(orders.isFinishing());
    }

    /**
     * Opens the head dialog, checks the button's label and clicks it; it returns whether the
     * latest dialog is still showing, which is false after cancel.
     */
    private boolean headDialog(int button, String text) {
        click(v(R.id.iv_head));
        TextView view = ShadowDialog.getLatestDialog().findViewById(button);
        assertEquals(text, view.getText().toString());
        click(view);
        return ShadowDialog.getLatestDialog().isShowing();
    }

    /**
     * Writes a 3x2 PNG where the crop intent's "output" extra points, as a crop activity would.
     */
    private static void writeCropOutput(Intent crop) throws Exception {
        try (FileOutputStream out = new FileOutputStream(crop.<android.net.Uri>getParcelableExtra("output").getPath())) {
            Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Sends RESULT_OK (-1) with data for the request, then requires that the next started intent
     * is a crop.
     */
    private Intent result(Intent request, Intent data) {
        shadowOf(main).receiveResult(request, -1, data);
        Intent crop = next();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        return crop;
    }

    /**
     * Pops the next started intent and checks its class for each class given; with none given it
     * may return null, as the assertNull calls rely on.
     */
    private Intent next(Class<?>... to) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        for (Class<?> c : to) assertEquals(c.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Generic, so callers get a typed view with no cast; this.<ImageView> is needed where the type
     * can't be inferred.
     */
    private <T extends View> T v(int id) {
        return main.findViewById(id);
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
