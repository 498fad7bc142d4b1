// Stand-in for the platform SDK: its resource manager, a single instance with nothing to manage here.
package core.platform.sdk;

public final class ResourceManager {

    private static final ResourceManager INSTANCE = new ResourceManager();

    private ResourceManager() {
    }

    public static ResourceManager get() {
        return INSTANCE;
    }
}
