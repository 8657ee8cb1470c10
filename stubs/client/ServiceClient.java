package client;

import java.util.Set;

/** Stand-in (Play services): BaseGmsClient. */
public abstract class ServiceClient {
    public ConnectionFailedCallback failedListener;

    public abstract void requestService(Object accountAccessor, Set scopes);

    public abstract Set getScopes();
}
