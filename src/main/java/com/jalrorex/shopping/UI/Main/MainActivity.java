/*
 * Hosts the five main tabs in one container and switches between them from a bottom bar. onCreate
 * binds the bar entries, requests runtime permissions, stores itself in the static mainActivity
 * and calls initFragment. initFragment adds each tab once, tagged with its index, shows only home,
 * and then switches to the tab named by the FRAGMENT_TYPE extra. switchFragment is the single path
 * for changing tabs. It resets every bar entry to its idle look, highlights the chosen entry, sets
 * the system bar, and hides the current tab while showing the new one; currentFragment tracks
 * which tab is on show. The back key sends the app to the launcher instead of closing this
 * activity.
 */
package com.jalrorex.shopping.UI.Main;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalrorex.shopping.R;
import com.jalrorex.shopping.UI.Basic.BasicActivity;
import com.jalrorex.shopping.UI.Basic.BasicFragment;
import com.jalrorex.shopping.UI.Main.Home.HomeFragment;
import com.jalrorex.shopping.UI.Main.Member.MemberFragment;
import com.jalrorex.shopping.UI.Main.Publication.PublicationFragment;
import com.jalrorex.shopping.UI.Main.RegProgramme.RegProgrammeFragment;
import com.jalrorex.shopping.UI.Main.Shopping.ShoppingFragment;
import com.jalrorex.shopping.utils.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BasicActivity {

    /**
     * Intent extra key read by initFragment; its int value picks the first tab and defaults to
     * HOME_FRAGMENT.
     */
    public static final String FRAGMENT_TYPE = "fragment";

    /**
     * The five tab constants double as positions in fragmentBeanList and as fragment tags, so they
     * must stay 0 to 4 in the order initFragment adds the tabs.
     */
    public static final int HOME_FRAGMENT = 0;

    public static final int PUBLICATION_FRAGMENT = 1;

    public static final int REG_PROGRAMME_FRAGMENT = 2;

    public static final int SHOPPING_FRAGMENT = 3;

    public static final int MEMBER_FRAGMENT = 4;

    /**
     * As onClick maps them, cl_reservation opens the publication tab and cl_qrcode opens the reg
     * programme tab.
     */
    ConstraintLayout cl_home,cl_reservation,cl_qrcode,cl_shopping,cl_member;

    ImageView iv_home,iv_reservation,iv_reg_programme,iv_shopping,iv_member;

    TextView tv_home,tv_reservation,tv_reg_programme,tv_shopping,tv_member;

    private List<BasicFragment> fragmentBeanList;

    /**
     * The tab now on show, set to home in initFragment before the first switchFragment call so
     * that call has a tab to hide.
     */
    private BasicFragment currentFragment =  null;

    /**
     * A static handle to the live instance. It is set in onCreate and cleared in onDestroy only
     * while it still points to this instance, so destroying an older instance after a newer one
     * exists leaves the newer handle intact.
     */
    public static MainActivity mainActivity;

    int lastIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        cl_home = findViewById(R.id.cl_home);
        cl_home.setOnClickListener(this);
        cl_reservation = findViewById(R.id.cl_reservation);
        cl_reservation.setOnClickListener(this);
        cl_qrcode = findViewById(R.id.cl_qrcode);
        cl_qrcode.setOnClickListener(this);
        cl_shopping = findViewById(R.id.cl_shopping);
        cl_shopping.setOnClickListener(this);
        cl_member = findViewById(R.id.cl_member);
        cl_member.setOnClickListener(this);

        iv_home = findViewById(R.id.iv_home);
        tv_home = findViewById(R.id.tv_home);
        iv_reservation = findViewById(R.id.iv_reservation);
        tv_reservation = findViewById(R.id.tv_reservation);
        iv_shopping = findViewById(R.id.iv_shopping);
        tv_shopping = findViewById(R.id.tv_shopping);
        iv_reg_programme = findViewById(R.id.iv_reg_programme);
        tv_reg_programme = findViewById(R.id.tv_reg_programme);
        iv_member = findViewById(R.id.iv_member);
        tv_member = findViewById(R.id.tv_member);

        // Permissions are requested before the tabs are built; the answer arrives later in
        // onRequestPermissionsResult.
        checkPermission();

        setBlackTextStatusBar(false);

        // Set before initFragment, so the static field is filled before any tab is created.
        mainActivity = this;
        initFragment();

    }


    protected void initFragment(){
        // Fresh tabs are created on every onCreate; the loop below swaps in any that the fragment
        // manager already holds.
        fragmentBeanList = new ArrayList<BasicFragment>();
        fragmentBeanList.add(new HomeFragment());
        fragmentBeanList.add(new PublicationFragment());
        fragmentBeanList.add(new RegProgrammeFragment());
        fragmentBeanList.add(new ShoppingFragment());
        fragmentBeanList.add(new MemberFragment());

        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragmentBeanList.size(); i++) {
            // After a rotation or a process restore the manager already holds the tab under its
            // index: that one takes the new one's place instead of a second one being added.
            Fragment restored = fm.findFragmentByTag(String.valueOf(i));
            if (restored != null) fragmentBeanList.set(i, (BasicFragment) restored);
            else ft.add(R.id.fl_frame, fragmentBeanList.get(i), String.valueOf(i));
        }
        // Applied to restored and new tabs alike, so after a restore home is again the visible tab
        // before the requested switch runs.
        ft.show(fragmentBeanList.get(HOME_FRAGMENT));
        ft.hide(fragmentBeanList.get(PUBLICATION_FRAGMENT));
        ft.hide(fragmentBeanList.get(REG_PROGRAMME_FRAGMENT));
        ft.hide(fragmentBeanList.get(SHOPPING_FRAGMENT));
        ft.hide(fragmentBeanList.get(MEMBER_FRAGMENT));
        // commit is asynchronous; the transaction from switchFragment below is committed later and
        // so runs after this one.
        ft.commit();
        currentFragment = fragmentBeanList.get(HOME_FRAGMENT);

        // For example, FRAGMENT_TYPE = 3 first shows home above, then switchFragment(3) hides home
        // and shows the shopping tab. With no extra, index 0 equals currentFragment, so the call
        // only restyles the bar and returns.
        switchFragment(getIntent().getIntExtra(FRAGMENT_TYPE,HOME_FRAGMENT));
    }

    /**
     * ChoosePictureUtils starts the camera and the gallery on this activity, so their results are
     * handed on to the tab on show, the member tab that asked for them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        currentFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mainActivity == this) mainActivity = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * index must be 0 to 4; any other value throws from fragmentBeanList.get before any view
     * changes.
     */
    public void switchFragment(final int index) {
        BasicFragment fragment = fragmentBeanList.get(index);
        // Resets all five entries to grey icons, the idle colour and text size 10, so only the
        // entry set below ends up highlighted at size 11.
        initStatus();
        switch (index){
            case HOME_FRAGMENT:
                iv_home.setImageDrawable(getDrawable(R.drawable.ic_home));
                tv_home.setTextColor(getResources().getColor(R.color.colorAccent));
                tv_home.setTextSize(11);
                if (null == fragment) {
                    fragment = new HomeFragment();
                }
                setSystemBarHeight();
                setSystemBarColor(getResources().getDrawable(R.drawable.bg_star_end));
                setBlackTextStatusBar(false);
                break;
            case PUBLICATION_FRAGMENT:
                setBlackTextStatusBar(false);
                iv_reservation.setImageDrawable(getDrawable(R.drawable.ic_re_mai));
                tv_reservation.setTextColor(getResources().getColor(R.color.colorAccent));
                tv_reservation.setTextSize(11);
                if (null == fragment) {
                    fragment = new PublicationFragment();
                }
                setSystemBarHeight();
                setSystemBarColor(getResources().getDrawable(R.drawable.bg_star_end));
                break;
            case REG_PROGRAMME_FRAGMENT:
                iv_reg_programme.setImageDrawable(getDrawable(R.drawable.ic_fenlei));
                tv_reg_programme.setTextColor(getResources().getColor(R.color.colorAccent));
                tv_reg_programme.setTextSize(11);
                if (null == fragment) {
                    fragment = new RegProgrammeFragment();
                }
                setSystemBarHeight();
                setBlackTextStatusBar(false);
                setSystemBarColor(getResources().getDrawable(R.drawable.bg_star_end));
                break;
            case  SHOPPING_FRAGMENT:
                tv_shopping.setTextColor(getResources().getColor(R.color.colorAccent));
                iv_shopping.setImageDrawable(getDrawable(R.drawable.ic_shooping));
                tv_shopping.setTextSize(11);
                if (null == fragment) {
                    fragment = new ShoppingFragment();
                }
                setSystemBarHeight();
                setSystemBarColor(getResources().getDrawable(R.drawable.bg_star_end));
                setBlackTextStatusBar(false);
                break;
            case  MEMBER_FRAGMENT:
                tv_member.setTextSize(11);
                iv_member.setImageDrawable(getDrawable(R.drawable.ic_my_mumber));
                tv_member.setTextColor(getResources().getColor(R.color.colorAccent));
                if (null == fragment) {
                    fragment = new MemberFragment();
                }
                // The member tab is the only one that calls setNoSystemBar instead of
                // setSystemBarHeight.
                setNoSystemBar();
                setSystemBarColor(getResources().getDrawable(R.drawable.bg_star_end));
                setBlackTextStatusBar(false);
                break;
        }

        // The styling above runs even when the chosen tab is already on show; only the fragment
        // transaction is skipped.
        if(null != currentFragment){
            if(currentFragment.equals(fragment)){
                return ;
            }
            // The hide and show happen in one transaction, so the container never shows two tabs
            // at once.
            getSupportFragmentManager().beginTransaction().hide(currentFragment).show(fragment).commit();
            // Lets the tab just brought to the front refresh itself; HomeFragment's reShow is
            // empty.
            fragment.reShow();
        }
        currentFragment = fragment;
    }

    /**
     * Puts every bar entry into its idle state; switchFragment calls this before highlighting a
     * single entry.
     */
    private void initStatus(){
        iv_home.setImageDrawable(getDrawable(R.drawable.ic_home_gray));
        iv_reservation.setImageDrawable(getDrawable(R.drawable.ic_re_mai_bf));
        iv_reg_programme.setImageDrawable(getDrawable(R.drawable.ic_fenlei_bf));
        iv_member.setImageDrawable(getDrawable(R.drawable.ic_my_mumber_bf));
        iv_shopping.setImageDrawable(getDrawable(R.drawable.ic_shooping_bf));
        tv_home.setTextColor(getResources().getColor(R.color.color_d2));
        tv_shopping.setTextColor(getResources().getColor(R.color.color_d2));
        tv_reg_programme.setTextColor(getResources().getColor(R.color.color_d2));
        tv_member.setTextColor(getResources().getColor(R.color.color_d2));
        tv_reservation.setTextColor(getResources().getColor(R.color.color_d2));
        tv_home.setTextSize(10);
        tv_shopping.setTextSize(10);
        tv_reg_programme.setTextSize(10);
        tv_member.setTextSize(10);
        tv_reservation.setTextSize(10);
    }

    @Override
    public void onClick(View view) {
        // The bar entries map to tab indexes here, and each tap goes through switchFragment.
        switch (view.getId()){
            case R.id.cl_home:
                switchFragment(HOME_FRAGMENT);
                break;
            case R.id.cl_reservation:
                switchFragment(PUBLICATION_FRAGMENT);
                break;
            case R.id.cl_qrcode:
                switchFragment(REG_PROGRAMME_FRAGMENT);
                break;
            case R.id.cl_shopping:
                switchFragment(SHOPPING_FRAGMENT);
                break;
            case R.id.cl_member:
                switchFragment(MEMBER_FRAGMENT);
                break;
        }
    }

    /**
     * 物理按键：返回键回到桌面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never finishes this activity. It calls PreferencesUtil.imgs, starts the home screen
        // in a new task so this activity stays in the background, and returns true so the default
        // back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            PreferencesUtil.imgs(this);
            Intent homeIntent = new Intent( Intent.ACTION_MAIN);
            homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            homeIntent.addCategory(Intent.CATEGORY_HOME);
            startActivity(homeIntent);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    public void checkPermission() {
        //检查权限
        String[] permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION
                , Manifest.permission.ACCESS_FINE_LOCATION
        };
        // Stays 0 if the package lookup fails, which makes the check below false and skips the
        // request.
        int targetSDKVersion = 0;
        try {
            final PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            targetSDKVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        // Runtime requests are needed only when both the device and the app's target SDK are API
        // 23 or higher; below that, permissions are granted at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && targetSDKVersion >= Build.VERSION_CODES.M) {     //android 6.0以上动态权限
            // When all four permissions are already held, nothing is requested.
            if (checkPermissionAllGranted(permissions)) {
                return;
            }
            // Request code 1 is matched in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, permissions, 1);

        }
    }

    /**
     * 检查所有权限是否授予
     */
    private boolean checkPermissionAllGranted(String[] permissions) {
        // Returns false at the first permission that is not granted; an empty array counts as all
        // granted.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;//6.0以上=已经授予所有所需的权限
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, as when the request is cancelled, leaves isHasAllGranted true.
        // Either way, the result is only logged.
        if (requestCode == 1) {   //判断是所有的请求权限吗? -1=没授权，0=授权
            boolean isHasAllGranted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    isHasAllGranted = false;
                }
            }
            if (isHasAllGranted) {
                Log.e("err", "权限都授权了");
            }
        }
        // Request code 111 is never sent from this class; a result with that code shows a toast
        // and switches to the publication tab.
        if (requestCode == 111) {
            showToast("1111111");
            switchFragment(PUBLICATION_FRAGMENT);
        }

    }
}
