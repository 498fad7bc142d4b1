// Stand-in for the extra-service SDK: only its type is used (an App field nothing assigns).
package core.extra.service.internal.impl;

public final class ServiceManager {

    private ServiceManager() {
    }
}
