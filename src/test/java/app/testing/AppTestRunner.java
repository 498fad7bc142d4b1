/*
 * Resets the app's static fields by reflection before each test, then lets Robolectric continue
 * its usual setup. Every field is reached through the sandbox's class loader, so the reset changes
 * the copies the app actually uses.
 */
package app.testing;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Robolectric keeps one sandbox, and so the app's static state, for a whole run: before each test this clears
 * what earlier tests' screens left there (the default EventBus with their subscribers, the tracked activities,
 * the signed-in user and its observers, the loaded config, the last guarded tap), as a fresh process would have it.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        // The sandbox loads the app's classes through its own loader; the same class loaded by the
        // test's loader would have separate static fields.
        ClassLoader loader = sandbox.getRobolectricClassLoader();
        set(loader, "org.greenrobot.eventbus.EventBus", "defaultInstance", null);
        ((List<?>) get(loader, "app.util2.ActivityNavigator", "activities")).clear();
        set(loader, "app.comic.core.config.AppConfig", "userInfo", null);
        set(loader, "app.comic.core.config.AppConfig", "uid", "");
        set(loader, "app.comic.core.config.AppConfig", "token", "");
        set(loader, "app.comic.core.config.AppConfig", "splashType", "");
        set(loader, "app.comic.core.config.AppConfig", "shortcut", "");
        set(loader, "app.comic.core.config.AppConfig", "config", null);
        set(loader, "app.utils.ClickGuard", "lastClick", -1L);
        set(loader, "app.comic.core.config.AppConfig", "userLiveData",
                loader.loadClass("androidx.lifecycle.MutableLiveData").getConstructor().newInstance());
        // The resets happen first, so the application Robolectric prepares for this test sees
        // them.
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    private static Field field(ClassLoader loader, String cls, String name) throws Exception {
        // getDeclaredField looks only at the named class, and setAccessible allows access to
        // private fields.
        Field field = loader.loadClass(cls).getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static Object get(ClassLoader loader, String cls, String name) throws Exception {
        // Passing null as the target works because every field touched here is static.
        return field(loader, cls, name).get(null);
    }

    private static void set(ClassLoader loader, String cls, String name, Object value) throws Exception {
        field(loader, cls, name).set(null, value);
    }
}
