/*
 * Drives SpellCraze offscreen through the Sketch helpers: each test builds a fresh sketch, feeds
 * typed, pressed or released keys, steps draw() frame by frame, then checks fields such as health,
 * shield y, spell lists and flags, or compares a screen pixel with an image's top-left colour.
 * Many tests set fields such as rando, shield y or health directly to force one case before
 * stepping frames.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.jupiter.api.Test;

import processing.core.PImage;

class SpellCrazeTest {

	// Player 2 types the same codes on i/o/k/l that player 1 types on q/w/a/s.
	static String player2(String player1Keys) {
		// Chained replace is order-safe because none of i, o, k, l is itself replaced later; for
		// example "qaa" becomes "ikk".
		return player1Keys.replace('q', 'i').replace('w', 'o').replace('a', 'k').replace('s', 'l');
	}

	/**
	 * Player 1 casts by typing one of these codes and drawing one frame; player2() gives the
	 * matching player 2 code.
	 */
	static final String FIREBALL = "qaa", ICICLE = "asqa", LIGHTNING = "ssqw", MEDUSA = "awawqq",
			DEMON_SHIELD = "aswqawqs", DEMON_MAGE = "qwawqsw", CONFUSION = "wwswaq", HEAL = "sasqwqqs";

	@Test
	void startLoadsEveryImageAndShowsTheTitle() throws Exception {
		SpellCraze sketch = Sketch.start();
		// Each PImage field and every frame of each Animation field must have a nonzero width, and
		// a failure names the field.
		for (Field field : SpellCraze.class.getDeclaredFields()) {
			Object value = field.get(sketch);
			if (field.getType() == PImage.class) {
				assertTrue(((PImage) value).width > 0, field.getName());
			}
			if (field.getType() == SpellCraze.Animation.class) {
				for (PImage frame : ((SpellCraze.Animation) value).images) {
					assertTrue(frame.width > 0, field.getName());
				}
			}
		}
		Sketch.frames(sketch, 1);
		assertFalse(sketch.gameOn);
		assertTrue(Sketch.shows(sketch, sketch.titleScreen, 600, 400));
	}

	@Test
	void anyKeyOpensTheSelectScreenAndPicksNobody() throws Exception {
		SpellCraze sketch = Sketch.start();
		// The first key only leaves the title, so nobody is picked and player1Character stays 0.
		Sketch.type(sketch, "q");
		Sketch.frames(sketch, 1);
		assertEquals(0, sketch.player1Character);
		assertTrue(Sketch.shows(sketch, sketch.selectBackground, 600, 400));
	}

	@Test
	void theDuelStartsWhenBothPlayersHavePicked() throws Exception {
		SpellCraze sketch = Sketch.start();
		// "x" leaves the title and "w" picks for player 1 only, so the duel waits until "l" picks
		// for player 2.
		Sketch.type(sketch, "xw");
		Sketch.frames(sketch, 1);
		assertFalse(sketch.gameOn);
		Sketch.type(sketch, "l");
		Sketch.frames(sketch, 1);
		assertTrue(sketch.gameOn);
		assertTrue(Sketch.shows(sketch, sketch.JAMbackground, 600, 300));
		assertTrue(Sketch.shows(sketch, sketch.player1mattAni.images[0], 150, 700));
		assertTrue(Sketch.shows(sketch, sketch.player2nancyAni.images[0], 1000, 700));
	}

	@Test
	void shieldsMoveWhileTheirKeyIsHeld() throws Exception {
		SpellCraze sketch = Sketch.duel();
		// c and j are held for three frames and then released before a fourth: 400 + 3 × 10 = 430
		// for player 1 and 400 − 3 × 10 = 370 for player 2, so the frame after release adds no
		// movement. d and n then move each shield 10 the other way.
		Sketch.press(sketch, 'c');
		Sketch.press(sketch, 'j');
		Sketch.frames(sketch, 3);
		Sketch.release(sketch, 'c');
		Sketch.release(sketch, 'j');
		Sketch.frames(sketch, 1);
		assertEquals(430, sketch.player1Shieldy);
		assertEquals(370, sketch.player2Shieldy);
		Sketch.press(sketch, 'd');
		Sketch.press(sketch, 'n');
		Sketch.frames(sketch, 1);
		assertEquals(420, sketch.player1Shieldy);
		assertEquals(380, sketch.player2Shieldy);
	}

	@Test
	void projectilesThatPassCostTheHealthTheCodeSays() throws Exception {
		String[] codes = { FIREBALL, ICICLE, LIGHTNING, MEDUSA };
		int[] costs = { 2, 1, 6, 8 };
		for (int spell = 0; spell < codes.length; spell++) {
			SpellCraze sketch = Sketch.duel();
			// Both shields are moved far off the field so no projectile is stopped and each passes
			// to cost health.
			sketch.player1Shieldy = 2000;
			sketch.player2Shieldy = 2000;
			Sketch.type(sketch, codes[spell] + player2(codes[spell]));
			Sketch.frames(sketch, 1);
			// List.of(...).get(spell) picks the list that matches the order of codes.
			List<?> player1Spells = List.of(sketch.player1Fireballs, sketch.player1Icicles, sketch.player1Lightnings, sketch.player1Medusas).get(spell);
			List<?> player2Spells = List.of(sketch.player2Fireballs, sketch.player2Icicles, sketch.player2Lightnings, sketch.player2Medusas).get(spell);
			assertEquals(1, player1Spells.size(), codes[spell]);
			assertEquals(1, player2Spells.size(), codes[spell]);
			// 420 frames give every projectile time to cross and be removed from its list.
			Sketch.frames(sketch, 420);
			assertTrue(player1Spells.isEmpty() && player2Spells.isEmpty(), codes[spell]);
			assertEquals(100 - costs[spell], sketch.player1Health, codes[spell]);
			assertEquals(100 - costs[spell], sketch.player2Health, codes[spell]);
		}
	}

	@Test
	void theHealthBarsShowTheHealth() throws Exception {
		SpellCraze sketch = Sketch.duel();
		// The two bars meet near x 650. At health 50 the pixels next to 650 show background while
		// 751 and 549 still show bar, so each bar loses its inner part as health falls.
		assertTrue(Sketch.shows(sketch, sketch.player2HealthBar, 651, 20));
		assertTrue(Sketch.shows(sketch, sketch.player1HealthBar, 649, 20));
		sketch.player1Health = 50;
		sketch.player2Health = 50;
		Sketch.frames(sketch, 2);
		assertTrue(Sketch.shows(sketch, sketch.JAMbackground, 651, 20));
		assertTrue(Sketch.shows(sketch, sketch.player2HealthBar, 751, 20));
		assertTrue(Sketch.shows(sketch, sketch.JAMbackground, 649, 20));
		assertTrue(Sketch.shows(sketch, sketch.player1HealthBar, 549, 20));
	}

	@Test
	void anIcicleOnTheShieldFreezesItFor55Frames() throws Exception {
		SpellCraze sketch = Sketch.duel();
		// rando sets the row the icicle flies on, here one that lands on player 2's shield at y
		// 400.
		sketch.rando = 450;
		Sketch.type(sketch, ICICLE);
		Sketch.frames(sketch, 1);
		while (!sketch.player1Icicles.isEmpty()) {
			Sketch.frames(sketch, 1);
		}
		assertTrue(sketch.player2Freeze);
		assertEquals(100, sketch.player1Health);
		// Holding n moves player 2's shield down 10 per frame, but it stays at 400 for 55 frames
		// while frozen and reaches 410 on the next frame.
		Sketch.press(sketch, 'n');
		Sketch.frames(sketch, 55);
		assertEquals(400, sketch.player2Shieldy);
		assertFalse(sketch.player2Freeze);
		Sketch.frames(sketch, 1);
		assertEquals(410, sketch.player2Shieldy);
	}

	@Test
	void aMedusaSteersToTheCurrentRow() throws Exception {
		SpellCraze sketch = Sketch.duel();
		sketch.rando = 300;
		Sketch.type(sketch, MEDUSA);
		Sketch.frames(sketch, 1);
		// After rando changes to 100 the medusa's y goes from 304 to 300, so it steps toward the
		// current row a little each frame.
		assertEquals(304, sketch.player1Medusas.get(0).y);
		sketch.rando = 100;
		Sketch.frames(sketch, 1);
		assertEquals(300, sketch.player1Medusas.get(0).y);
	}

	@Test
	void aDemonShieldBlocksTheOtherSidesProjectiles() throws Exception {
		SpellCraze sketch = Sketch.duel();
		sketch.rando = 300;
		Sketch.type(sketch, DEMON_SHIELD + player2(DEMON_SHIELD));
		Sketch.frames(sketch, 1);
		// The y value aims each projectile 75 below the top of the demon shield. Setting rando to
		// the same y keeps the medusa on that row while it is checked.
		int y = sketch.player1DemonShields.get(0).y + 75;
		sketch.addplayer2Fireball(240, y);
		sketch.addplayer2Icicle(240, y);
		sketch.addplayer2Lightning(240, y);
		sketch.addplayer2Medusa(240, y);
		sketch.addplayer1Fireball(960, sketch.player2DemonShields.get(0).y + 75);
		sketch.rando = y;
		Sketch.frames(sketch, 1);
		assertEquals(List.of(), sketch.player2Fireballs);
		assertEquals(List.of(), sketch.player2Icicles);
		assertEquals(List.of(), sketch.player2Lightnings);
		assertEquals(List.of(), sketch.player2Medusas);
		assertEquals(List.of(), sketch.player1Fireballs);
		assertEquals(100, sketch.player1Health);
		assertEquals(100, sketch.player2Health);
	}

	@Test
	void aDemonMageShootsFireballsEvery100Frames() throws Exception {
		SpellCraze sketch = Sketch.duel();
		Sketch.type(sketch, DEMON_MAGE + player2(DEMON_MAGE));
		// For 99 frames no fireball appears; on the 100th, each demon mage adds one.
		Sketch.frames(sketch, 99);
		assertTrue(sketch.player1Fireballs.isEmpty() && sketch.player2Fireballs.isEmpty());
		Sketch.frames(sketch, 1);
		assertEquals(1, sketch.player1Fireballs.size());
		assertEquals(1, sketch.player2Fireballs.size());
	}

	@Test
	void confusionReversesTheOtherShieldFor300Frames() throws Exception {
		SpellCraze sketch = Sketch.duel();
		Sketch.type(sketch, CONFUSION);
		Sketch.frames(sketch, 1);
		Sketch.press(sketch, 'n');
		Sketch.frames(sketch, 1);
		// Player 1's confusion shows its icon on player 2's side, and n then moves player 2 up to
		// 390 instead of down, while player 1's shield stays at 400.
		assertTrue(Sketch.shows(sketch, sketch.confusion, 1005, 505));
		assertEquals(390, sketch.player2Shieldy);
		assertEquals(400, sketch.player1Shieldy);
		Sketch.release(sketch, 'n');
		// 1 + 1 + 298 frames have run, so on the next frame n moves the shield down again, from
		// 390 back to 400.
		Sketch.frames(sketch, 298);
		Sketch.press(sketch, 'n');
		Sketch.frames(sketch, 1);
		assertEquals(400, sketch.player2Shieldy);
	}

	@Test
	void healAddsTwentyUpTo100AndCostsShieldSpeed() throws Exception {
		// Player 1's heal code raises player2Health by 20 and lowers player1shieldSpeed by 2, from
		// 10 to 8. A second heal from 90 stops at 100 and lowers the speed to 6.
		SpellCraze sketch = Sketch.duel();
		sketch.player2Health = 50;
		Sketch.type(sketch, HEAL);
		Sketch.frames(sketch, 1);
		assertEquals(70, sketch.player2Health);
		assertEquals(8, sketch.player1shieldSpeed);
		sketch.player2Health = 90;
		Sketch.type(sketch, HEAL);
		Sketch.frames(sketch, 1);
		assertEquals(100, sketch.player2Health);
		assertEquals(6, sketch.player1shieldSpeed);
	}

	@Test
	void healingToZeroShieldSpeedLosesTheGame() throws Exception {
		SpellCraze sketch = Sketch.duel();
		// Five player 2 heals take player 2's shield speed to 0 at 2 per heal. The next frame ends
		// the game with player2Win set and endplayer1 shown, and "xqi" then starts a new duel.
		for (int heal = 0; heal < 5; heal++) {
			Sketch.type(sketch, player2(HEAL));
			Sketch.frames(sketch, 1);
		}
		Sketch.frames(sketch, 1);
		assertFalse(sketch.gameOn);
		assertTrue(sketch.player2Win);
		assertTrue(Sketch.shows(sketch, sketch.endplayer1, 600, 400));
		Sketch.type(sketch, "xqi");
		Sketch.frames(sketch, 2);
		assertTrue(sketch.gameOn);
	}

	@Test
	void eAndUClearAHalfTypedCode() throws Exception {
		SpellCraze sketch = Sketch.duel();
		// "e" clears player 1's half-typed "qa" and "u" clears player 2's, so each side then casts
		// exactly one fireball.
		Sketch.type(sketch, "qaeqaa" + player2("qa") + "u" + player2(FIREBALL));
		Sketch.frames(sketch, 1);
		assertEquals(1, sketch.player1Fireballs.size());
		assertEquals(1, sketch.player2Fireballs.size());
	}

	@Test
	void aCodePastTheHealCodeShowsTheAlarmAndCastsNothing() throws Exception {
		SpellCraze sketch = Sketch.duel();
		// Seven s keys on each side show the alarm at both positions. A full fireball code typed
		// after them still casts nothing.
		Sketch.type(sketch, "sssssss" + player2("sssssss"));
		Sketch.frames(sketch, 1);
		assertTrue(Sketch.shows(sketch, sketch.alarm, 115, 505));
		assertTrue(Sketch.shows(sketch, sketch.alarm, 1005, 505));
		Sketch.type(sketch, FIREBALL + player2(FIREBALL));
		Sketch.frames(sketch, 1);
		assertTrue(sketch.player1Fireballs.isEmpty() && sketch.player2Fireballs.isEmpty());
	}

	@Test
	void healthAtZeroEndsTheGameAndShowsTheWinner() throws Exception {
		SpellCraze sketch = Sketch.duel();
		sketch.player2Shieldy = 2000;
		// Player 1's fireball passes player 2's moved-away shield and costs player 1 its last 2
		// health, so within 202 frames the game ends in player 2's favour.
		sketch.player1Health = 2;
		Sketch.type(sketch, FIREBALL);
		Sketch.frames(sketch, 202);
		assertFalse(sketch.gameOn);
		assertTrue(sketch.player2Win);
		assertFalse(sketch.player1Win);
		assertTrue(Sketch.shows(sketch, sketch.endplayer1, 600, 400));
		// A key typed on the end screen opens the select screen for a new game from full health.
		Sketch.type(sketch, "x");
		Sketch.frames(sketch, 1);
		assertTrue(Sketch.shows(sketch, sketch.selectBackground, 600, 400));
		Sketch.type(sketch, "qi");
		Sketch.frames(sketch, 2);
		assertTrue(sketch.gameOn);
		assertEquals(100, sketch.player1Health);
	}
}
