/*
 * Robolectric tests of login, the settings screen, cache clearing and the two agreement screens.
 * Login saves the account to the "shopping" preferences, and a confirmed logout removes it. Each
 * click idles the main looper so toasts and dialogs exist before they are checked.
 */
package com.jalrorex.shopping.UI.Main.Member;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.*;

import com.jalrorex.shopping.*;
import com.jalrorex.shopping.UI.Login.LoginActivity;
import com.jalrorex.shopping.UI.Main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Shared by the tests for the preferences and the cache directories.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void loginStoresAccountAndLogoutClearsIt() {
        LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
        int[] fields = {R.id.et_account, R.id.et_password};
        String[] toasts = {"请输入账号", "请输入密码"};
        // Pass 0 gets the account toast and fills the account; pass 1 gets the password toast and
        // fills the password with "amy". Nothing is stored until both are set.
        for (int i = 0; i < 2; i++) {
            click(login, R.id.btn_login);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
            assertNull(account());
            ((EditText) login.findViewById(fields[i])).setText("amy");
        }
        click(login, R.id.btn_login);
        assertEquals("amy", account());
        next(login, MainActivity.class);
        Activity settings = Robolectric.setupActivity(SeetingActivity.class);
        click(settings, R.id.ll_update);
        assertEquals("已经是最新版本了", ShadowToast.getTextOfLatestToast());
        click(settings, R.id.ll_guanyu);
        assertEquals("商城版本:V1.0.2", ShadowToast.getTextOfLatestToast());
        click(settings, R.id.ll_privacy);
        next(settings, PrivacyActivity.class);
        click(settings, R.id.ll_account_setting);
        next(settings, UserAgreementActivity.class);
        for (int button : new int[]{R.id.tv_negative, R.id.tv_positive}) {
            click(settings, R.id.ll_logout);
            click(ShadowDialog.getLatestDialog().findViewById(button));
            assertEquals(button == R.id.tv_positive, settings.isFinishing());
            assertEquals(settings.isFinishing() ? null : "amy", account());
        }
        next(settings, LoginActivity.class);
    }

    @Test
    public void cacheSizeShowsAndConfirmedClearEmptiesIt() throws Exception {
        // 1024 bytes in a subfolder of the external cache plus 2048 bytes in the internal cache
        // make 3072 bytes, shown as "3.0KB", so both directories and their subfolders are counted.
        Files.write(Files.createDirectories(app.getExternalCacheDir().toPath().resolve("b")).resolve("c"), new byte[1024]);
        Files.write(app.getCacheDir().toPath().resolve("a"), new byte[2048]);
        Activity settings = Robolectric.setupActivity(SeetingActivity.class);
        TextView size = settings.findViewById(R.id.tv_cache_size);
        for (int button : new int[]{R.id.tv_negative, R.id.tv_positive}) {
            assertEquals("3.0KB", size.getText().toString());
            // After the negative choice, the file in the internal cache is still there.
            assertEquals(1, app.getCacheDir().list().length);
            click(settings, R.id.ll_cache_size);
            click(ShadowDialog.getLatestDialog().findViewById(button));
        }
        assertEquals("0.0Byte", size.getText().toString());
    }

    @Test
    public void agreementsShowTitleAndText() {
        Activity[] screens = {Robolectric.setupActivity(PrivacyActivity.class), Robolectric.setupActivity(UserAgreementActivity.class)};
        String[] texts = {"用户协议\n本协议为您", "账号设置\n本应用尊重"};
        for (int i = 0; i < 2; i++) {
            TextView title = screens[i].findViewById(R.id.tv_title), body = screens[i].findViewById(R.id.tv_user_agreement);
            // Title and body are joined with a newline and checked only by their start.
            assertTrue((title.getText() + "\n" + body.getText()).startsWith(texts[i]));
            click(screens[i], R.id.iv_back);
            assertTrue(screens[i].isFinishing());
        }
    }

    /**
     * Reads "account" from the "shopping" preferences in mode 0 (MODE_PRIVATE); returns null when
     * it is absent.
     */
    private String account() {
        return app.getSharedPreferences("shopping", 0).getString("account", null);
    }

    /**
     * Pops from's next started intent and requires that its class is to.
     */
    private static Intent next(Activity from, Class<?> to) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
