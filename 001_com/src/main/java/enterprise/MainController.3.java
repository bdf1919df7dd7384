package enterprise;
import enterprise.gui.MainWindow;
import enterprise.gui.DataPanel;
import enterprise.gui.ZoomPanel;
import enterprise.gui.ImageSlotButton;
import enterprise.gui.MessageDialog;
import enterprise.handlers.ImageCache;
import enterprise.images.Images;
import enterprise.zoom.ImageNode;
import enterprise.zoom.Project;
import java.awt.Cursor;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

public class MainController {

	public static boolean loading = false;
	public static boolean imagesSaved = false;
	public static boolean chainsClean = false;
	private static boolean reloadPending;

	public static DataPanel imageTables;
	public static ZoomPanel imageBrowser;
	public static MainWindow mainFrame;
	private static JProgressBar progressBar;
	private static ImageSlotButton[] iconButtons;
	
	public static Project currentProject;

	/*
	 * DELETE OPEN IMAGE
	 */
	// remove a loaded image from the chain
	public static void deleteImage(int buttonHref) {
		int selection = 0;
		ImageNode deletedImage = getImageAtDeleteButtonNumber(buttonHref);
		ImageNode available;

		// if this button doesn't link to anything, just come back
		if (deletedImage == null) {
			new MessageDialog();
			MessageDialog
					.display(MainController.mainFrame, zkmToString(""),
							1, zkmToString(""));
			return;

			// a hidden image cannot be deleted.
		} else if (deletedImage.hidden) {
			new MessageDialog();
			MessageDialog.display(MainController.mainFrame, zkmToString(""),
					1, zkmToString(""));
			return;

		} else if (!deletedImage.active && !deletedImage.locked) {
			// confirm a delete of an unloaded image
			new MessageDialog();
			selection = MessageDialog.display(MainController.mainFrame,
					new StringBuffer(zkmToString(""))
							.append(deletedImage.href)
							.append("")
							.toString(), 12,
					zkmToString(""));
			if (selection != 4) {
				return;
			}
		} else {
			// confirm a delete of a loaded image
			new MessageDialog();
			selection = MessageDialog.display(MainController.mainFrame,
					new StringBuffer(zkmToString(""))
							.append(deletedImage.href)
							.append("")
							.toString(), 12,
					zkmToString(""));
			if (selection != 4) {
				return;
			}
		}

		// if there is only one image loaded, it cannot be deleted.
		if (numberOfImages() == 2) {
			if (deletedImage.active || deletedImage.locked) {
				new MessageDialog();
				MessageDialog.display(MainController.mainFrame, zkmToString(""),
						1, zkmToString(""));
				return;
			}
		}

		SwingUtilities.updateComponentTreeUI(MainController.mainFrame);

		// delete and adjust chains
		MainController.imagesSaved = false;
		MainController.chainsClean = false;
		available = null;
		switch (buttonHref) {
		case 4:
			if (imageBrowser.doc.right == null) {
				return;
			}
			if (imageBrowser.doc.right.hidden) {
				return;
			}

			// carry the modified flag of the deleted image over to the current image
			if (imageBrowser.doc.right.modified) {
				imageBrowser.doc.modified = true;
			}

            // remove the image from the memory cache
			ImageCache.loadedImages.remove(imageBrowser.doc.right.alt);

            // before doing anything, determine if this image is at the end of a chain
			available = getAvailableLink(imageBrowser.doc.right, buttonHref);
			if (available == null) {
				break;
			}
            // reset the deleted image links to null
			if (imageBrowser.doc.right.above != null && imageBrowser.doc.right.below != null) {
				ImageNode above = imageBrowser.doc.right.above;
				imageBrowser.doc.right.resetAll();
                available.left = imageBrowser.doc;
                imageBrowser.doc.right = available;
				imageBrowser.doc.right.above = above;
				above.below = imageBrowser.doc.right;
			} else {
				imageBrowser.doc.right.resetAll();
                available.left = imageBrowser.doc;
                imageBrowser.doc.right = available;
			}
			break;
		case 5:
			if (imageBrowser.doc.below == null) {
				return;
			}
			if (imageBrowser.doc.below.hidden) {
				return;
			}

			// carry the modified flag of the deleted image over to the current image
			if (imageBrowser.doc.below.modified) {
				imageBrowser.doc.modified = true;
			}

            // remove the image from the memory cache
			ImageCache.loadedImages.remove(imageBrowser.doc.below.alt);

            // before doing anything, determine if this image is at the end of a chain
			available = getAvailableLink(imageBrowser.doc.below, buttonHref);
			if (available == null) {
				break;
			}

            // reset the deleted image links to null
			if (imageBrowser.doc.below.left != null && imageBrowser.doc.below.right != null) {
			    ImageNode left = imageBrowser.doc.below.left;
				imageBrowser.doc.below.resetAll();
                available.above = imageBrowser.doc;
                imageBrowser.doc.below = available;
				imageBrowser.doc.below.left = left;
				left.right = imageBrowser.doc.below;
			} else {
				imageBrowser.doc.below.resetAll();
                available.above = imageBrowser.doc;
                imageBrowser.doc.below = available;
			}
			break;
		case 6:
			if (imageBrowser.doc.left == null) {
				return;
			}
			if (imageBrowser.doc.left.hidden) {
				return;
			}

			// carry the modified flag of the deleted image over to the current image
			if (imageBrowser.doc.left.modified) {
				imageBrowser.doc.modified = true;
			}

            // remove the image from the memory cache
			ImageCache.loadedImages.remove(imageBrowser.doc.left.alt);

            // before doing anything, determine if this image is at the end of a chain
			available = getAvailableLink(imageBrowser.doc.left, buttonHref);
			if (available == null) {
				break;
			}
            // reset the deleted image links to null
			if (imageBrowser.doc.left.above != null && imageBrowser.doc.left.below != null) {
			    ImageNode above = imageBrowser.doc.left.above;
				imageBrowser.doc.left.resetAll();
                available.right = imageBrowser.doc;
                imageBrowser.doc.left = available;
				imageBrowser.doc.left.above = above;
				above.below = imageBrowser.doc.left;
			} else {
				imageBrowser.doc.left.resetAll();
                available.right = imageBrowser.doc;
                imageBrowser.doc.left = available;
			}
			break;
		case 7:
			if (imageBrowser.doc.above == null) {
				return;
			}
			if (imageBrowser.doc.above.hidden) {
				return;
			}

			// carry the modified flag of the deleted image over to the current image
			if (imageBrowser.doc.above.modified) {
				imageBrowser.doc.modified = true;
			}

            // remove the image from the memory cache
			ImageCache.loadedImages.remove(imageBrowser.doc.above.alt);

            // before doing anything, determine if this image is at the end of a chain
			available = getAvailableLink(imageBrowser.doc.above, buttonHref);
			if (available == null) {
				break;
			}
            // reset the deleted image links to null
			if (imageBrowser.doc.above.left != null && imageBrowser.doc.above.right != null) {
			    ImageNode left = imageBrowser.doc.above.left;
				imageBrowser.doc.above.resetAll();
                available.below = imageBrowser.doc;
                imageBrowser.doc.above = available;
				imageBrowser.doc.above.left = left;
				left.right = imageBrowser.doc.above;
			} else {
				imageBrowser.doc.above.resetAll();
                available.below = imageBrowser.doc;
                imageBrowser.doc.above = available;
			}
			break;
		}
		MainController.chainsClean = false;
		MainController.imagesSaved = false;
		MainController.reloadPending = false;
		// after the delete, reload the images in the button bar.
		loadIcons(iconButtons);
		Images.setCurrentFileName(zkmToString(""));
	}

    /*
     * HELPER METHODS FOR DeleteImage()
     */
	private static ImageNode getAvailableLink(ImageNode image, int direction) {
		switch (direction) {
		case 4:
			// East link case
			if (image.right != null) {
				// if it is the tail gunner, nothing else is loaded.
				if (image.below == null && image.above == null) {
                    // remove the image from the memory cache
                    ImageCache.loadedImages.remove(image.alt);
					return image.right;
				} else {
					// several links are present, so bring up the warning
					if (((image.below != null && image.above != null) || (image.below != null && image.right != null) || (image.above != null && image.right != null))
							&& MessageDialog.display(MainController.mainFrame,
									zkmToString(""),
									8,
									zkmToString("")) == 8) {
						return null;
					}
				}
			} else if (image.below != null && ((image.above == null || image.below == null) && image.above == null)) {
				MessageDialog
						.display(MainController.mainFrame, zkmToString(""),
								1, zkmToString(""));
			} else if (image.above != null && ((image.above == null || image.below == null) && image.below == null)) {
				MessageDialog
						.display(MainController.mainFrame, zkmToString(""),
								1, zkmToString(""));
            } else if (image.above != null && image.below != null) {
					MessageDialog
							.display(MainController.mainFrame, zkmToString(""),
									1, zkmToString(""));
			} else {
                // remove the image from the memory cache
                ImageCache.loadedImages.remove(image.alt);
                image.resetAll();
			}
			break;
		case 5:
			// South link case
			if (image.below != null) {
				// if it is the tail gunner then nothing is else is loaded.
				if (image.right == null && image.left == null) {
                    // remove the image from the memory cache
                    ImageCache.loadedImages.remove(image.alt);
					return image.below;
				} else {
					// several links are present, so bring up the warning
					if (((image.right != null && image.left != null) || (image.below != null && image.right != null) || (image.below != null && image.left != null))
							&& MessageDialog.display(MainController.mainFrame,
									zkmToString(""),
									8,
									zkmToString("")) == 8) {
						return null;
					}
				}
			} else if (image.left != null && ((image.right == null || image.left == null) && image.right == null)) {
				MessageDialog
						.display(MainController.mainFrame, zkmToString(""),
								1, zkmToString(""));
			} else if (image.right != null && ((image.right == null || image.left == null) && image.left == null)) {
				MessageDialog
						.display(MainController.mainFrame, zkmToString(""),
								1, zkmToString(""));
            } else if (image.right != null && image.left != null) {
					MessageDialog
							.display(MainController.mainFrame,
									zkmToString(""),
									1,
									zkmToString(""));
			} else {
                // remove the image from the memory cache
                ImageCache.loadedImages.remove(image.alt);
                image.resetAll();
            }
			break;
		case 6:
			// West link case
			if (image.left != null) {
				// if it is the tail gunner then nothing else is loaded
				if (image.below == null && image.above == null) {
                    // remove the image from the memory cache
                    ImageCache.loadedImages.remove(image.alt);
					return image.left;
				} else {
					// several links are present, so bring up the warning
					if (((image.below != null && image.above != null)
							|| (image.below != null && image.right != null) || (image.above != null && image.right != null))
							&& MessageDialog.display(MainController.mainFrame,
									zkmToString(""),
									8,
									zkmToString("")) == 8) {
						return null;
					}
				}
            } else if (image.below != null && ((image.above == null || image.below == null) && image.above == null)) {
					MessageDialog
							.display(MainController.mainFrame,
									zkmToString(""),
									1, zkmToString(""));
			} else if (image.above != null && ((image.above == null || image.below == null) && image.below == null)) {
				MessageDialog
						.display(MainController.mainFrame, zkmToString(""),
								1, zkmToString(""));
			} else if (image.above != null && image.below != null) {
				MessageDialog
						.display(MainController.mainFrame, zkmToString(""),
								1, zkmToString(""));
			} else {
                // remove the image from the memory cache
                ImageCache.loadedImages.remove(image.alt);
                image.resetAll();
            }
			break;
		case 7:
			// North link case
			if (image.above != null) {
				// if it is the tail gunner then nothing else is loaded
				if (image.right == null && image.left == null) {
                    // remove the image from the memory cache
                    ImageCache.loadedImages.remove(image.alt);
					return image.above;
				} else {
					if (((image.right != null && image.left != null)
							|| (image.below != null && image.right != null) || (image.below != null && image.left != null))
							&& MessageDialog.display(MainController.mainFrame,
									zkmToString(""),
									8,
									zkmToString("")) == 8) {
						return null;
					}
				}
			} else if (image.left != null && ((image.left == null || image.right == null) && image.right == null)) {
				MessageDialog
						.display(MainController.mainFrame, zkmToString(""),
								1, zkmToString(""));
			} else if (image.right != null && ((image.right == null || image.left == null) && image.left == null)) {
				MessageDialog
						.display(MainController.mainFrame, zkmToString(""),
								1, zkmToString(""));
			} else if (image.right != null && image.left != null) {
				MessageDialog
						.display(MainController.mainFrame, zkmToString(""),
								1, zkmToString(""));
			} else {
                // remove the image from the memory cache
                ImageCache.loadedImages.remove(image.alt);
				image.resetAll();
			}
			break;
		}

		return null;

	}

    /*
     * MOVE IMAGE
     */
	public static void moveImage(int direction) {
		// release the current image before continuing
		imageBrowser.doc.image = null;
		System.runFinalization();
		System.gc();

		// set the current image to the one linked in the given direction
		switch (direction) {
		// East
		case 0:
			if (imageBrowser.doc.right != null) {
				imageBrowser.doc = imageBrowser.doc.right;
			} else {
				return;
			}
			break;
		// South
		case 1:
			if (imageBrowser.doc.below != null) {
				imageBrowser.doc = imageBrowser.doc.below;
			} else {
				return;
			}
			break;
		// West
		case 2:
			if (imageBrowser.doc.left != null) {
				imageBrowser.doc = imageBrowser.doc.left;
			} else {
				return;
			}
			break;
		// North
		case 3:
			if (imageBrowser.doc.above != null) {
				imageBrowser.doc = imageBrowser.doc.above;
			} else {
				return;
			}
			break;
		}

		loadIcons(iconButtons);
		// show that the view is dirty
		imageBrowser.viewDirty = true;
		imageTables.updateTables();
    }

    public static void updateCurrentImage(boolean phone) {
        if (MainController.currentProject == null) {
            return;
        }
    
        imageBrowser.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        mainFrame.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        progressBar = mainFrame.progressBar;
    
        // If the BufferedImage is not available, get it.
        if (imageBrowser.doc.image == null) {
            ImageCache.loadImage(true,
                    imageBrowser.doc, imageBrowser.doc.alt, imageBrowser.doc.href, currentProject.view.enabled);
        }
        MainWindow.mainPanel.validate();
        imageBrowser.setWorkingSize(imageBrowser.getWidth(), phone);
        imageBrowser.updateUI();
        
        imageBrowser.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        mainFrame.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
}
