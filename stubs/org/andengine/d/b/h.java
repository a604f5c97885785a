// Stand-in for AndEngine's TMX extension TMXLoader: parses a TMX map (and external .tsx tile sets) from the Android assets.
package org.andengine.d.b;

import android.content.res.AssetManager;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Base64;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class h {
	private final AssetManager assets;
	private final org.andengine.opengl.c.e textureManager;
	private final org.andengine.opengl.c.f options;

	public h(AssetManager assets, org.andengine.opengl.c.e textureManager, org.andengine.opengl.c.f options) {
		this.assets = assets;
		this.textureManager = textureManager;
		this.options = options;
	}

	private Element xml(String path) throws IOException {
		InputStream in = assets.open(path);
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
		} catch (Exception ex) {
			throw new IOException(path + ": " + ex.getMessage(), ex);
		} finally {
			in.close();
		}
	}

	private static int num(Element el, String attr) {
		return Integer.parseInt(el.getAttribute(attr));
	}

	private static Element child(Element el, String name) {
		NodeList list = el.getElementsByTagName(name);
		return list.getLength() == 0 ? null : (Element) list.item(0);
	}

	public n a(String path) throws IOException {
		String dir = path.substring(0, path.lastIndexOf('/') + 1);
		Element root = xml(path);
		n map = new n(num(root, "width"), num(root, "height"), num(root, "tilewidth"), num(root, "tileheight"));
		NodeList sets = root.getElementsByTagName("tileset");
		for (int s = 0; s < sets.getLength(); s++) {
			Element ref = (Element) sets.item(s);
			Element set = ref.hasAttribute("source") ? xml(dir + ref.getAttribute("source")) : ref;
			Element image = child(set, "image");
			// Only the width and height attributes of the tile set's <image> are read, and the
			// image file is never opened, unlike AndEngine's loader, which loads the tile set
			// image into its texture atlas.
			org.andengine.opengl.c.a.a.a_2 texture = new org.andengine.opengl.c.a.a.a_2(textureManager, num(image, "width"), num(image, "height"), options);
			texture.f();
			m tileSet = new m(num(ref, "firstgid"), texture);
			NodeList tiles = set.getElementsByTagName("tile");
			for (int t = 0; t < tiles.getLength(); t++) {
				Element tile = (Element) tiles.item(t);
				i<g> props = new i<g>();
				NodeList list = tile.getElementsByTagName("property");
				for (int p = 0; p < list.getLength(); p++) {
					Element prop = (Element) list.item(p);
					props.add(new g(prop.getAttribute("name"), prop.getAttribute("value")));
				}
				tileSet.properties.put(tileSet.b + num(tile, "id"), props);
			}
			map.e.add(tileSet);
		}
		NodeList layers = root.getElementsByTagName("layer");
		for (int l = 0; l < layers.getLength(); l++) {
			Element layer = (Element) layers.item(l);
			int cols = num(layer, "width");
			int rows = num(layer, "height");
			int[] gids = gids(child(layer, "data"), cols * rows);
			d[][] cells = new d[rows][cols];
			for (int k = 0; k < gids.length; k++) {
				int gid = gids[k] & 0x1FFFFFFF;
				if (gid != 0) {
					int col = k % cols;
					int row = k / cols;
					i<g> props = null;
					for (m set : map.e) {
						if (set.properties.containsKey(gid)) {
							props = set.properties.get(gid);
						}
					}
					cells[row][col] = new d(col, row, col * map.c + map.c / 2f, (map.b - 1 - row) * map.f + map.f / 2f,
							props != null ? props : new i<g>());
				}
			}
			map.g.add(new c(layer.getAttribute("name"), cells));
		}
		return map;
	}

	private static int[] gids(Element data, int count) throws IOException {
		int[] gids = new int[count];
		String text = data.getTextContent().trim();
		if ("csv".equals(data.getAttribute("encoding"))) {
			String[] parts = text.split("\\s*,\\s*");
			for (int k = 0; k < count; k++) {
				gids[k] = (int) Long.parseLong(parts[k].trim());
			}
			return gids;
		}
		InputStream in = new ByteArrayInputStream(Base64.getMimeDecoder().decode(text));
		if ("zlib".equals(data.getAttribute("compression"))) {
			in = new InflaterInputStream(in);
		} else if ("gzip".equals(data.getAttribute("compression"))) {
			in = new GZIPInputStream(in);
		}
		ByteBuffer bytes = ByteBuffer.wrap(in.readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
		for (int k = 0; k < count; k++) {
			gids[k] = bytes.getInt();
		}
		return gids;
	}
}
