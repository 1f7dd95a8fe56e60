// Stand-in for the push notification module's bootstrap; the push notification service is not rebuilt.
package ti.cloudpush;

public final class CloudpushBootstrap
{
}
