/*
 * Changes the renderer's view from the current page image to a new page. render reads the
 * renderer's source pixels (old image) and display pixels (output) along with the page's pixels.
 * With effect 0 it copies the new image into the output; any other effect runs a ScaleAnimation
 * for the session's zoom limit. scale draws one frame of that change. Both paths then make the
 * page's node the session root and the page's image the next source.
 */
package telmenix;

public class OverlayPanel {
	private TelmeNix viewer;

	private ZoomRenderer source;

	private int[] oldPixels; // pixels de la imagen origen

	private int[] outputPixels; // destino

	/**
	 * render sets this, and scale reads it together with oldPixels and outputPixels, so render has
	 * to run before scale.
	 */
	private int[] newPixels;

	private int width, height; // tamaño de la imagen

	private int pixelCount; // numero de pixeles en la imagen

	/**
	 * Size is read only once here. Every buffer is treated as width * height pixels stored row by
	 * row.
	 */
	public OverlayPanel(TelmeNix telmenix) {
		viewer = telmenix;
		source = viewer.getRenderer();
		width = source.getWidth();
		height = source.getHeight();
		pixelCount = width * height;
	}

	public void render(Page mapArea, final int effect, final int direction) {
		boolean flag = PageTree.unsetFlag;
		// Before any pixels are read, the link target goes through callRemote. activate then opens
		// the page's destination, and show sets its status text.
		AppletHelper.callRemote(viewer, mapArea.getNode().getLinkTarget());
		mapArea.activate();
		mapArea.show();
		oldPixels = source.getSourcePixels();
		outputPixels = source.getDisplayPixels();
		newPixels = mapArea.render();
		// count starts as effect and length as 0, so the test below is just effect != 0.
		int count = effect;
		int length = 0;
		copy: {
			if (!flag) {
				if (count != length) {
					final int animateTime;
					animateTime = viewer.getSession().getZoomLimit();
					new ScaleAnimation(this, effect, direction, animateTime).animate(source);
					if (!flag) {
						// Makes the page current and its image the new source. Returning here
						// skips the paint at the end.
						viewer.getSession().setRootNode(mapArea.getNode());
						mapArea.getNode().setFirstPage(mapArea);
						source.setSourcePixels(mapArea.render());
						return;
					}
				}
				// A null newPixels throws here, and break copy goes straight to paint without
				// copying anything.
				try {
					count = pixelCount;
					length = newPixels.length;
				} catch (Exception e) {
					break copy;
				}
			}
			// no effect: copy the new image straight into the output
			try {
				// Copies only as much as both sizes allow. For a 640 x 480 view (307200 pixels)
				// and a 300000-pixel page image, 300000 pixels are copied and the rest of the
				// output is left as it was.
				int copied = Math.min(count, length);
				System.arraycopy(newPixels, 0, outputPixels, 0, copied);
			} catch (Exception e) {
			}
		}
		source.paint();
		viewer.getSession().setRootNode(mapArea.getNode());
		mapArea.getNode().setFirstPage(mapArea);
		source.setSourcePixels(mapArea.render());
	}

	/**
	 * progress runs from 0 (only the old image) to 1024 (only the new one). Effect 2 squeezes,
	 * effect 3 pushes, and other effects cross-fade.
	 */
	public void scale(int progress, int effect, int direction) {
		boolean flag = PageTree.unsetFlag;
		int start = effect;
		if (!flag) {
			switch (effect) {
			case 2:
				// both images are squeezed on either side of a moving edge
				switch (direction) {
				case 0: {
					// edge is the row where the two images meet: height 480 with progress 256
					// gives 120. The whole new image is squeezed above that row and the old image
					// below it. The + 1 in each divisor avoids division by zero and keeps sourceY
					// below height.
					int edge = height * progress >> 10;
					for (int y = 0; y < height; y++) {
						int[] pixels;
						int sourceY;
						if (y < edge) {
							pixels = newPixels;
							sourceY = y * height / (edge + 1);
						} else {
							pixels = oldPixels;
							sourceY = (y - edge) * height / (height - edge + 1);
						}
						for (int x = 0; x < width; x++)
							outputPixels[y * width + x] = pixels[x + sourceY * width];
					}
					return;
				}
				case 1: {
					// The same squeeze across columns, with the new image coming in from the left.
					int edge = width * progress >> 10;
					for (int x = 0; x < width; x++) {
						int[] pixels;
						int sourceX;
						if (x < edge) {
							pixels = newPixels;
							sourceX = x * width / (edge + 1);
						} else {
							pixels = oldPixels;
							sourceX = (x - edge) * width / (width - edge + 1);
						}
						int offset = 0;
						for (int y = 0; y < height; y++) {
							outputPixels[y * width + x] = pixels[sourceX + offset];
							offset += width;
						}
					}
					return;
				}
				case 2: {
					// Here the edge starts at the right border, so the new image comes in from the
					// right.
					int edge = width - (width * progress >> 10);
					for (int x = 0; x < width; x++) {
						int[] pixels;
						int sourceX;
						if (x < edge) {
							pixels = oldPixels;
							sourceX = x * width / (edge + 1);
						} else {
							pixels = newPixels;
							sourceX = (x - edge) * width / (width - edge + 1);
						}
						int offset = 0;
						for (int y = 0; y < height; y++) {
							outputPixels[y * width + x] = pixels[sourceX + offset];
							offset += width;
						}
					}
					return;
				}
				case 3: {
					int edge = height - (height * progress >> 10);
					for (int y = 0; y < height; y++) {
						int[] pixels;
						int sourceY;
						if (y < edge) {
							pixels = oldPixels;
							sourceY = y * height / (edge + 1);
						} else {
							pixels = newPixels;
							sourceY = (y - edge) * height / (height - edge + 1);
						}
						for (int x = 0; x < width; x++)
							outputPixels[y * width + x] = pixels[x + sourceY * width];
					}
					return;
				}
				// A direction outside 0..3 leaves the output unchanged.
				default:
					return;
				}

			case 3:
				// the new image pushes the old one out of view
				switch (direction) {
				case 0: {
					// Push from the top: with edge 100, row 0 shows new-image row height - 100,
					// and the old image moves down by 100 rows.
					int edge = height * progress >> 10;
					for (int y = 0; y < height; y++) {
						int[] pixels;
						int sourceY;
						if (y < edge) {
							pixels = newPixels;
							sourceY = height + y - edge;
						} else {
							pixels = oldPixels;
							sourceY = y - edge;
						}
						for (int x = 0; x < width; x++)
							outputPixels[y * width + x] = pixels[sourceY * width + x];
					}
					return;
				}
				case 1: {
					int edge = width * progress >> 10;
					for (int x = 0; x < width; x++) {
						int[] pixels;
						int sourceX;
						if (x < edge) {
							pixels = newPixels;
							sourceX = width + x - edge;
						} else {
							pixels = oldPixels;
							sourceX = x - edge;
						}
						int offset = 0;
						for (int y = 0; y < height; y++) {
							outputPixels[y * width + x] = pixels[sourceX + offset];
							offset += width;
						}
					}
					return;
				}
				case 2: {
					// The new image slides in from the right.
					int edge = width - (width * progress >> 10);
					for (int x = 0; x < width; x++) {
						int[] pixels;
						int sourceX;
						if (x < edge) {
							pixels = oldPixels;
							sourceX = width + x - edge;
						} else {
							pixels = newPixels;
							sourceX = x - edge;
						}
						int offset = 0;
						for (int y = 0; y < height; y++) {
							outputPixels[y * width + x] = pixels[sourceX + offset];
							offset += width;
						}
					}
					return;
				}
				case 3: {
					int edge = height - (height * progress >> 10);
					for (int y = 0; y < height; y++) {
						int[] pixels;
						int sourceY;
						if (y < edge) {
							pixels = oldPixels;
							sourceY = height + y - edge;
						} else {
							pixels = newPixels;
							sourceY = y - edge;
						}
						for (int x = 0; x < width; x++)
							outputPixels[y * width + x] = pixels[x + sourceY * width];
					}
					return;
				}
				default:
					return;
				}

			default:
				break;
			}
			// cross-fade: weight runs from 0 to 128
			progress >>= 3;
			start = 0;
		}
		for (int index = start; index < pixelCount; index++) {
			// Channels are masked in place before they are weighted. The largest product, 0xff0000
			// * 128 = 0x7f800000, still fits in an int, and the result has no alpha bits.
			int oldRed = (oldPixels[index] & 0xff0000) * (128 - progress);
			int oldGreen = (oldPixels[index] & 0xff00) * (128 - progress);
			int oldBlue = (oldPixels[index] & 0xff) * (128 - progress);
			int newRed = (newPixels[index] & 0xff0000) * progress;
			int newGreen = (newPixels[index] & 0xff00) * progress;
			int newBlue = (newPixels[index] & 0xff) * progress;
			outputPixels[index] = ((oldRed >> 7) + (newRed >> 7)) & 0xff0000
					| ((oldGreen >> 7) + (newGreen >> 7)) & 0xff00
					| ((oldBlue >> 7) + (newBlue >> 7)) & 0xff;
			if (flag)
				break;
		}
	}

}
