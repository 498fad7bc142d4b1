// Stand-in for the platform SDK: the type of SdkInitializer.callback, the app's hook for the SDK's start; the stand-in reports nothing to it.
package core.platform.sdk.init;

public interface InitCallback {
}
