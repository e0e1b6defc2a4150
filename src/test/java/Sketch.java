import java.lang.reflect.Field;

import processing.awt.PGraphicsJava2D;
import processing.core.PApplet;

/**
 * Runs SpellCraze the way Processing does, offscreen: sketch path, a 1300x800 JAVA2D graphics,
 * setup() once, draw() per frame and the key handlers with key set.
 */
class Sketch {

	static SpellCraze start() throws Exception {
		SpellCraze sketch = new SpellCraze();
		Field sketchPath = PApplet.class.getDeclaredField("sketchPath");
		sketchPath.setAccessible(true);
		sketchPath.set(sketch, System.getProperty("user.dir"));
		PGraphicsJava2D graphics = new PGraphicsJava2D();
		graphics.setParent(sketch);
		graphics.setSize(1300, 800);
		sketch.g = graphics;
		sketch.width = 1300;
		sketch.height = 800;
		graphics.beginDraw();
		sketch.setup();
		return sketch;
	}

	static void type(SpellCraze sketch, String keys) {
		for (char key : keys.toCharArray()) {
			sketch.key = key;
			sketch.keyTyped();
		}
	}

	static void press(SpellCraze sketch, char key) {
		sketch.key = key;
		sketch.keyPressed();
	}

	static void release(SpellCraze sketch, char key) {
		sketch.key = key;
		sketch.keyReleased();
	}

	static void frames(SpellCraze sketch, int count) {
		for (int i = 0; i < count; i++) {
			sketch.draw();
		}
	}

	/** Opens the select screen, picks two characters and draws the frame that starts the duel. */
	static SpellCraze duel() throws Exception {
		SpellCraze sketch = start();
		type(sketch, "xqi");
		frames(sketch, 1);
		return sketch;
	}

	/** True when the screen at (x, y) shows the colour of the image at its own (0, 0). */
	static boolean shows(SpellCraze sketch, processing.core.PImage image, int x, int y) {
		return sketch.g.get(x, y) == image.get(0, 0);
	}
}
