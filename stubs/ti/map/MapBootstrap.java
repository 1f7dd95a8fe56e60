// Stand-in for the map module's bootstrap; the map service is not rebuilt.
package ti.map;

public final class MapBootstrap
{
}
