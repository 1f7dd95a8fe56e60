// Stand-in for the crash reporting module's bootstrap; the crash reporting service is not rebuilt.
package com.appcelerator.apm;

public final class CrittercismBootstrap
{
}
