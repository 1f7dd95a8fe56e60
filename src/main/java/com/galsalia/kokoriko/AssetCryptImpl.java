/*
 * Serves requests for bundled script and JSON assets by path, returning each asset's text from one
 * shared static byte table. A fixed map gives each path an offset and length in that table.
 * readAsset looks up the path and passes the table slice to a filterDataInRange method on
 * TiVerify, found by reflection, then turns the returned bytes into a String. Both static fields
 * are built once when the class loads and are only read after that, so lookups share no mutable
 * state. Before any lookup, a production build with a debugger attached ends the process.
 */
package com.galsalia.kokoriko;

import android.os.Debug;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;

// This class is used to access encrypted assets.
public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt
{
	/**
	 * A slice of assetsBytes: offset is the index of its first byte and length is its byte count.
	 * For example, app.js has offset 106784 and length 6144, so it covers bytes 106784 to 112927,
	 * and NavigationController.js starts at 112928.
	 */
	private static class Range
	{
		int offset;
		int length;
		public Range(int offset, int length)
		{
			this.offset = offset;
			this.length = length;
		}
	}

	/**
	 * ISO-8859-1 maps each char value from 0 to 255 to exactly one byte, so a char position in the
	 * built string is the same index in the byte array that the Range offsets point into. This
	 * field is initialised before assets in textual order, but neither initializer reads the
	 * other.
	 */
	private static final byte[] assetsBytes = Charset.forName("ISO-8859-1")
		.encode(initAssetsBytes())
		.array();

	/**
	 * Built once and wrapped as unmodifiable, so concurrent readAsset calls only read it. Any
	 * attempt to put into it after initAssets returns throws UnsupportedOperationException.
	 */
	private static final Map<String, Range> assets = initAssets();

	// The encrypted asset data is not part of this source: a blank buffer spans the whole table.
	private static String initAssetsBytes()
	{
		// The length 946192 equals the end of the last range: _app_props_.json starts at 945536
		// and has length 656. Every offset plus length in the map therefore stays within the
		// table.
		return new String(new char[946192]);
	}

	/**
	 * Ranges are laid out back to back in listing order, so each offset is the previous offset
	 * plus its length. For example, alloy/CFG.js at 0 with length 128 puts alloy/measurement.js at
	 * 128, and 128 plus 352 puts alloy/moment.js at 480. Adding, removing or resizing an asset
	 * means shifting every later offset and the table length in initAssetsBytes together.
	 */
	private static Map<String,Range> initAssets()
	{
		// Keys are exact relative paths, and the lookup does no normalisation, so variants such as
		// "/app.js" or "./app.js" find no entry.
		final Map<String, Range> map = new HashMap<String, Range>();
		map.put("alloy/CFG.js", new Range(0, 128));
		map.put("alloy/measurement.js", new Range(128, 352));
		map.put("alloy/moment.js", new Range(480, 106304));
		map.put("app.js", new Range(106784, 6144));
		map.put("NavigationController.js", new Range(112928, 1184));
		map.put("PagingControl.js", new Range(114112, 944));
		map.put("WebService.js", new Range(115056, 2736));
		map.put("alloy/backbone.js", new Range(117792, 48064));
		map.put("alloy/constants.js", new Range(165856, 7664));
		map.put("alloy/controllers/Aviso.js", new Range(173520, 5904));
		map.put("alloy/controllers/BaseController.js", new Range(179424, 14976));
		map.put("alloy/controllers/CustomAlert.js", new Range(194400, 8160));
		map.put("alloy/controllers/CustomAlertWithSpinner.js", new Range(202560, 3424));
		map.put("alloy/controllers/CustomAlerts/CustomAlert_index1.js", new Range(205984, 5408));
		map.put("alloy/controllers/domicilios/CrearLugar.js", new Range(211392, 26304));
		map.put("alloy/controllers/domicilios/Map.js", new Range(237696, 15040));
		map.put("alloy/controllers/domicilios/MisLugares.js", new Range(252736, 11296));
		map.put("alloy/controllers/domicilios/PedidoTelefono.js", new Range(264032, 8240));
		map.put("alloy/controllers/domicilios/TipoPedido.js", new Range(272272, 13072));
		map.put("alloy/controllers/domicilios/rowCiudadxtelefono.js", new Range(285344, 3792));
		map.put("alloy/controllers/domicilios/rowMiLugar.js", new Range(289136, 11920));
		map.put("alloy/controllers/domicilios_menu/CustomAlert.js", new Range(301056, 5360));
		map.put("alloy/controllers/domicilios_menu/MisPedidos.js", new Range(306416, 6240));
		map.put("alloy/controllers/domicilios_menu/forma_pago.js", new Range(312656, 30976));
		map.put("alloy/controllers/domicilios_menu/rowCarrito.js", new Range(343632, 7456));
		map.put("alloy/controllers/domicilios_menu/rowCarrito_h.js", new Range(351088, 5584));
		map.put("alloy/controllers/domicilios_menu/rowDivision.js", new Range(356672, 1280));
		map.put("alloy/controllers/domicilios_menu/rowMiPedido.js", new Range(357952, 10848));
		map.put("alloy/controllers/domicilios_menu/rowTermino.js", new Range(368800, 1280));
		map.put("alloy/controllers/domicilios_menu/totalWindow.js", new Range(370080, 19344));
		map.put("alloy/controllers/domicilios_menu/venta_sugerida.js", new Range(389424, 17600));
		map.put("alloy/controllers/domiciliosv2/categorias.js", new Range(407024, 15120));
		map.put("alloy/controllers/domiciliosv2/detalle.js", new Range(422144, 23408));
		map.put("alloy/controllers/domiciliosv2/menus.js", new Range(445552, 21360));
		map.put("alloy/controllers/index.js", new Range(466912, 2080));
		map.put("alloy/controllers/index1.js", new Range(468992, 14944));
		map.put("alloy/controllers/info.js", new Range(483936, 6768));
		map.put("alloy/controllers/infoWindows/creditos.js", new Range(490704, 4672));
		map.put("alloy/controllers/infoWindows/politicas.js", new Range(495376, 21216));
		map.put("alloy/controllers/infoWindows/version.js", new Range(516592, 5712));
		map.put("alloy/controllers/promos/banner.js", new Range(522304, 2368));
		map.put("alloy/controllers/restaurantes/Annotation.js", new Range(524672, 5248));
		map.put("alloy/controllers/restaurantes/CiudadesEstablecimientos.js", new Range(529920, 6240));
		map.put("alloy/controllers/restaurantes/DetalleEstablecimiento.js", new Range(536160, 27696));
		map.put("alloy/controllers/restaurantes/EstablecimientosXCiudad.js", new Range(563856, 5648));
		map.put("alloy/controllers/restaurantes/MapCercanos.js", new Range(569504, 22688));
		map.put("alloy/controllers/restaurantes/TipoBusqueda.js", new Range(592192, 6496));
		map.put("alloy/controllers/restaurantes/rowCiudad.js", new Range(598688, 1824));
		map.put("alloy/controllers/restaurantes/rowEstablecimiento.js", new Range(600512, 5200));
		map.put("alloy/controllers/restaurantes/rowEstablecimientoxCercanos.js", new Range(605712, 5728));
		map.put("alloy/models/Categoria.js", new Range(611440, 1168));
		map.put("alloy/models/Ciudadesxtelefono.js", new Range(612608, 480));
		map.put("alloy/models/Detalleestablecimiento.js", new Range(613088, 496));
		map.put("alloy/models/Detalleestablecimientoxcercano.js", new Range(613584, 512));
		map.put("alloy/models/Establecimientos.js", new Range(614096, 480));
		map.put("alloy/models/Establecimientoxcercanos.js", new Range(614576, 496));
		map.put("alloy/models/Establecimientoxciudad.js", new Range(615072, 496));
		map.put("alloy/models/Festivos.js", new Range(615568, 448));
		map.put("alloy/models/Historial_rs.js", new Range(616016, 1984));
		map.put("alloy/models/Lista_productos.js", new Range(618000, 512));
		map.put("alloy/models/Listaproductosrest.js", new Range(618512, 1008));
		map.put("alloy/models/Menu_rs.js", new Range(619520, 480));
		map.put("alloy/models/Mi_pedido.js", new Range(620000, 5024));
		map.put("alloy/models/MisLugares.js", new Range(625024, 960));
		map.put("alloy/models/MisTokens.js", new Range(625984, 816));
		map.put("alloy/models/Personalizacion.js", new Range(626800, 1392));
		map.put("alloy/models/Personalizaciones_rs.js", new Range(628192, 512));
		map.put("alloy/models/Platillo.js", new Range(628704, 2144));
		map.put("alloy/models/Productoxmenu.js", new Range(630848, 480));
		map.put("alloy/models/Sync_ciudadesXtelefonos.js", new Range(631328, 496));
		map.put("alloy/models/Sync_establecimientos.js", new Range(631824, 496));
		map.put("alloy/models/Sync_festivos.js", new Range(632320, 464));
		map.put("alloy/models/Sync_lista_establecimiento.js", new Range(632784, 496));
		map.put("alloy/models/Sync_menu.js", new Range(633280, 448));
		map.put("alloy/models/Sync_personalizaciones.js", new Range(633728, 496));
		map.put("alloy/models/Sync_precios.js", new Range(634224, 464));
		map.put("alloy/models/Sync_productos.js", new Range(634688, 464));
		map.put("alloy/styles/Aviso.js", new Range(635152, 3824));
		map.put("alloy/styles/CustomAlert.js", new Range(638976, 3824));
		map.put("alloy/styles/CustomAlertWithSpinner.js", new Range(642800, 2608));
		map.put("alloy/styles/CustomAlerts/CustomAlert_index1.js", new Range(645408, 3104));
		map.put("alloy/styles/domicilios/CrearLugar.js", new Range(648512, 5360));
		map.put("alloy/styles/domicilios/Map.js", new Range(653872, 4368));
		map.put("alloy/styles/domicilios/MisLugares.js", new Range(658240, 4096));
		map.put("alloy/styles/domicilios/PedidoTelefono.js", new Range(662336, 3264));
		map.put("alloy/styles/domicilios/TipoPedido.js", new Range(665600, 4496));
		map.put("alloy/styles/domicilios/rowCiudadxtelefono.js", new Range(670096, 2736));
		map.put("alloy/styles/domicilios/rowMiLugar.js", new Range(672832, 2896));
		map.put("alloy/styles/domicilios_menu/CustomAlert.js", new Range(675728, 3104));
		map.put("alloy/styles/domicilios_menu/MisPedidos.js", new Range(678832, 2992));
		map.put("alloy/styles/domicilios_menu/forma_pago.js", new Range(681824, 7152));
		map.put("alloy/styles/domicilios_menu/rowCarrito.js", new Range(688976, 3584));
		map.put("alloy/styles/domicilios_menu/rowCarrito_h.js", new Range(692560, 2896));
		map.put("alloy/styles/domicilios_menu/rowDivision.js", new Range(695456, 2112));
		map.put("alloy/styles/domicilios_menu/rowMiPedido.js", new Range(697568, 3584));
		map.put("alloy/styles/domicilios_menu/rowTermino.js", new Range(701152, 2112));
		map.put("alloy/styles/domicilios_menu/totalWindow.js", new Range(703264, 6016));
		map.put("alloy/styles/domicilios_menu/venta_sugerida.js", new Range(709280, 6432));
		map.put("alloy/styles/domiciliosv2/categorias.js", new Range(715712, 2880));
		map.put("alloy/styles/domiciliosv2/detalle.js", new Range(718592, 4560));
		map.put("alloy/styles/domiciliosv2/menus.js", new Range(723152, 2672));
		map.put("alloy/styles/index.js", new Range(725824, 1936));
		map.put("alloy/styles/index1.js", new Range(727760, 4464));
		map.put("alloy/styles/info.js", new Range(732224, 3584));
		map.put("alloy/styles/infoWindows/creditos.js", new Range(735808, 2960));
		map.put("alloy/styles/infoWindows/politicas.js", new Range(738768, 3632));
		map.put("alloy/styles/infoWindows/version.js", new Range(742400, 3552));
		map.put("alloy/styles/promos/banner.js", new Range(745952, 2240));
		map.put("alloy/styles/restaurantes/Annotation.js", new Range(748192, 2032));
		map.put("alloy/styles/restaurantes/CiudadesEstablecimientos.js", new Range(750224, 2992));
		map.put("alloy/styles/restaurantes/DetalleEstablecimiento.js", new Range(753216, 7712));
		map.put("alloy/styles/restaurantes/EstablecimientosXCiudad.js", new Range(760928, 3200));
		map.put("alloy/styles/restaurantes/MapCercanos.js", new Range(764128, 4176));
		map.put("alloy/styles/restaurantes/TipoBusqueda.js", new Range(768304, 3392));
		map.put("alloy/styles/restaurantes/rowCiudad.js", new Range(771696, 2304));
		map.put("alloy/styles/restaurantes/rowEstablecimiento.js", new Range(774000, 2736));
		map.put("alloy/styles/restaurantes/rowEstablecimientoxCercanos.js", new Range(776736, 3008));
		map.put("alloy/sync/localStorage.js", new Range(779744, 2000));
		map.put("alloy/sync/properties.js", new Range(781744, 1888));
		map.put("alloy/sync/restapi.js", new Range(783632, 10640));
		map.put("alloy/sync/sql.js", new Range(794272, 13040));
		map.put("alloy/underscore.js", new Range(807312, 45504));
		map.put("alloy/widget.js", new Range(852816, 1456));
		map.put("alloy/widgets/com.galsalia.remoteimage/controllers/widget.js", new Range(854272, 2192));
		map.put("alloy/widgets/com.galsalia.remoteimage/styles/widget.js", new Range(856464, 3280));
		map.put("alloy.js", new Range(859744, 11216));
		map.put("com.galsalia.remoteimage/syncImage.js", new Range(870960, 2896));
		map.put("get_banner_infantil.js", new Range(873856, 592));
		map.put("get_domicilio.js", new Range(874448, 816));
		map.put("get_restaurante.js", new Range(875264, 2528));
		map.put("numeral.js", new Range(877792, 15808));
		map.put("promotions.js", new Range(893600, 1472));
		map.put("random_image.js", new Range(895072, 240));
		map.put("resolution.js", new Range(895312, 7344));
        map.put("set_domicilio.js", new Range(902656, 1008));
        map.put("spinner.js", new Range(903664, 1040));
        map.put("suma_pixeles.js", new Range(904704, 2432));
        map.put("sync_db.js", new Range(907136, 1632));
        map.put("sync_version.js", new Range(908768, 1152));
        map.put("webServiceMenu.js", new Range(909920, 5968));
		map.put("ti.cloud.js", new Range(915888, 29648));
        map.put("_app_props_.json", new Range(945536, 656));
		return Collections.unmodifiableMap(map);
	}

	/**
	 * Returns null when the path has no entry, and an empty string when the entry exists but the
	 * filter step fails. A caller can therefore tell a missing asset apart from one that could not
	 * be read.
	 */
	@Override
	public String readAsset(String path)
	{
		// When getInstance returns null, isProduction is false and the debugger check is skipped.
		// getAppInfo is only called on a non-null instance because of the short-circuit &&.
		final TiApplication appInstance = TiApplication.getInstance();
		final boolean isProduction =
			appInstance != null && "production".equals(appInstance.getAppInfo().getDeployType());
		// Only the "production" deploy type combined with an attached debugger triggers the exit,
		// so other deploy types can still read assets under a debugger. System.exit(1) ends the
		// whole process, so no asset is returned and nothing after this line runs.
		if(isProduction && Debug.isDebuggerConnected()) {
			Log.e("AssetCryptImpl", "Illegal State. Exit.");
			System.exit(1);
		}

		// HashMap.get accepts a null key, so readAsset(null) finds no entry and returns null
		// instead of throwing.
		final Range asset = assets.get(path);
		// The String constructor decodes the returned bytes with the platform default charset,
		// which is UTF-8 on Android. The slice itself is handled only as raw bytes up to this
		// point.
		return asset == null ?
			null :
			new String(filterDataInRange(assetsBytes, asset.offset, asset.length));
	}

	/**
	 * Receives the whole table plus a start index and a length rather than a copied slice.
	 * TiVerify is resolved by name at runtime, so this class holds no compile-time reference to it
	 * and a missing class shows up only when an asset is read.
	 */
	private static byte[] filterDataInRange(byte[] data, int start, int len)
	{
		try {
			final Class<?> c = Class.forName("org.appcelerator.titanium.TiVerify");
			// The lookup needs an exact public signature of (byte[], int, int); data.getClass()
			// supplies the byte[] parameter type.
			final Method m = c.getMethod("filterDataInRange", data.getClass(), int.class, int.class);
			// The Class object is passed as the receiver, which Method.invoke ignores for a static
			// method. The cast expects a byte[] result; any other result type throws
			// ClassCastException, which the catch below handles.
			return (byte[]) m.invoke(c, data, start, len);
		} catch(Exception ex) {
			// Any failure reaches here: class not found, method not found, access denied, an
			// exception thrown inside the target method and wrapped in InvocationTargetException,
			// or a bad cast. Each case is logged with its stack trace.
			Log.e("AssetCryptImpl", "Unable to load asset data.", ex);
			// An empty array instead of null lets readAsset build an empty String without a null
			// check.
			return new byte[0];
		}
	}

}
