// Stand-in for the analytics module's bootstrap; the analytics service is not rebuilt.
package com.galsalia.google.analytics;

public final class GoogleAnalyticsBootstrap
{
}
