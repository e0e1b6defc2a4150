/*
 * Runs a two-player spell duel as a Processing sketch. setup loads images and frame sequences, and
 * draw, called each frame, moves from the title and character select screens into the duel and
 * finally to an end image. keyTyped folds typed keys into the codes player1Spell and player2Spell.
 * player1Cast and player2Cast match a finished code, queue that spell and spawn it at the shared
 * random height rando. Each spell kind lives in its own list, moved by a drawplayerN method that
 * removes it on a shield hit or when it leaves the field and changes a health value. Every flag,
 * timer and list is a field on the sketch that all these methods share.
 */
import java.util.ArrayList;

import processing.core.PApplet;
import processing.core.PImage;

@SuppressWarnings("serial")  
public class SpellCraze extends PApplet{

	/**
	 * Chosen character for each side: 0 until picked, then 1 to 4 from the select keys. draw
	 * starts the duel once both are above 0, and a value of 0 draws no character.
	 */
	int player1Character = 0;
	int player2Character = 0;
	/**
	 * Set when the opposing health value reaches 0 or below. draw then overlays an end image, and
	 * keyTyped clears both flags when a new game is started.
	 */
	boolean player1Win;
	boolean player2Win;
	/**
	 * False on the title, select and end screens. draw sets it true once both characters are
	 * picked, and false when either health drops to 0.
	 */
	boolean gameOn = false;

	PImage parapet;
	PImage shieldImage;
	PImage shieldFlipImage;
	PImage JAMbackground;
	PImage player1HealthBar;
	PImage player1HealthBox;
	PImage player2HealthBar;
	PImage player2HealthBox;
	PImage selectBackground;
	PImage endplayer1;
	PImage endplayer2;
	PImage spellBook;
	PImage confusion;
	PImage alarm;
	PImage healCross;
	PImage titleScreen;

	/**
	 * Every image and Animation that draw and the spell classes use is loaded here, so a new asset
	 * has to be added here before anything refers to it.
	 */
	public void setup() {
		parapet = loadImage("Parapet.png");
		shieldImage = loadImage("Shield.png");
		shieldFlipImage = loadImage("Shieldflip.png");
		JAMbackground = loadImage("JAMbackground2.png");
		// Each Animation loads count numbered frames from its prefix, for example four files for
		// fireballAni.
		player1fireballAni = new Animation("fireballAni", 4);
		player1lightningAni = new Animation("lightningAni", 6);
		player2icicleAni = new Animation("icicleAni", 4);
		player1icicleAni = new Animation("icicle1Ani", 4);
		player2fireballAni = new Animation("fireball2Ani", 4);
		player1MedusaAni = new Animation("medusaAni", 6);
		player2MedusaAni = new Animation("medusa1Ani", 6);
		player1ShieldDemonAni = new Animation("ShieldDemon1Ani", 2);
		player2ShieldDemonAni = new Animation("ShieldDemonAni", 2);
		player1HealthBar = loadImage("Health_2.png");
		player1HealthBox = loadImage("Health_1.png");
		player2HealthBox = loadImage("HealthR_1.png");
		player2HealthBar = loadImage("HealthBarright.png");
		selectBackground = loadImage("Selectscreen.png");
		player1mattAni = new Animation("mattAni", 4);
		player1philAni = new Animation("philAni", 4);
		player1nancyAni = new Animation("nancyAni", 4);
		player1yarrdarrAni = new Animation("ydAni", 4);
		player2yarrdarrAni = new Animation("yd1Ani", 4);
		player2mattAni = new Animation("matt1Ani", 4);
		player2nancyAni = new Animation("nancy1Ani", 4);
		player2philAni = new Animation("phil1Ani", 4);
		endplayer1 = loadImage("EndGamePlayer1.png");
		endplayer2 = loadImage("EndGamePlayer2.png");
		spellBook = loadImage("Spellbook.png");
		confusion = loadImage("Confused.png");
		alarm = loadImage("alarm.png");
		healCross = loadImage("healcross.png");
		player1DemonMageAni = new Animation("DemonMage", 2);
		player2DemonMageAni = new Animation("DemonMage2", 2);
		titleScreen = loadImage("Spellcrazetitle.png");
	}

	/**
	 * When no game runs, the title image is always drawn first, so the select overlay and the end
	 * images drawn later in this method sit on top of it.
	 */
	public void draw() {
		if (!gameOn) {
			image(titleScreen, 0, 0);
			if (characterSelectScreen) {
				image(selectBackground, 0, 0);
				image(spellBook, 1200, 0);
				// Picks arrive from keyTyped, but the game starts here. The key that completes the
				// picks is therefore handled while gameOn is still false and is not folded into a
				// spell code.
				if (player1Character > 0 && player2Character > 0) {
					gameOn = true;
					characterSelectScreen = false;
				} 
			}
		}

		if (gameOn) {
			image(JAMbackground, 0, 0);

			// Player2's character is drawn at x 900 and player1's at x 0, both at y 470.
			if (player2Character == 1) {
				player2yarrdarrAni.display(900,470);
			}
			if (player2Character == 2) {
				player2mattAni.display(900,470);
			}
			if (player2Character == 3) {
				player2philAni.display(900,470);
			}
			if (player2Character == 4) {
				player2nancyAni.display(900,470);
			}
			if (player1Character == 1) {
				player1yarrdarrAni.display(0,470);
			}
			if (player1Character == 2) {
				player1mattAni.display(0,470);
			}
			if (player1Character == 3) {
				player1philAni.display(0,470);
			}
			if (player1Character == 4) {
				player1nancyAni.display(0,470);
			}

			// Each health bar image slides horizontally to a HealthLower offset, and its box is
			// drawn over it at a fixed spot.
			image(parapet, -90, 0);
			image(parapet, 800, 0);
			// player1HealthBar is placed by player2HealthLower, and player2HealthBar by
			// player1HealthLower.
			image(player1HealthBar, player2HealthLower, 0);
			image(player1HealthBox, 0, 0);
			image(player2HealthBar, player1HealthLower, 0);
			image(player2HealthBox, 650, 0);
			image(spellBook, 1200, 0);
			// Worked numbers: player1Health 100 gives 650 and 0 gives 850, and player2Health 100
			// gives 0 and 50 gives -100. These are computed after the bars are drawn, so a health
			// change shows on the next frame.
			player1HealthLower = player1Health * -2 + 850;
			player2HealthLower = (player2Health - 100) * 2;
			// Every 15 frames rando gets a new whole number from 0 to 799. It is the spawn height
			// for all new spells and the height medusas steer toward.
			randoGen++;
			if (randoGen >= 15) {
				rand = random(800);
				rando = (int) rand;
				randoGen=0;

			}
			// Shields move before casting, and casting runs before the projectile updates, so a
			// spell queued this frame is drawn in the same frame.
			player1Shield();
			player2Shield();
			player1Cast();
			player2Cast();


			drawplayer1Fireballs();
			drawplayer2Fireballs();
			drawplayer1Icicles();
			drawplayer2Icicles();
			drawplayer1Lightnings();
			drawplayer2Lightnings();
			drawplayer1Medusas();
			drawplayer2Medusas();
			drawplayer1DemonShields();
			drawplayer2DemonShields();
			drawplayer1DemonShoots();
			drawplayer2DemonShoots();
			// The spell book is drawn a second time so projectiles pass under it.
			image(spellBook, 1200, 0);


			// Keeps at most one demon shield per side. When a second one exists after drawing, the
			// older one at index 0 is dropped and the shared lifetime counter restarts for the
			// newer one.
			if (player1DemonShields.size() >= 2) {
				player1DemonShields.remove(0);
				player1DemonShieldCounter = 0;
			}
			if (player2DemonShields.size() >= 2) {
				player2DemonShields.remove(0);
				player2DemonShieldCounter = 0;
			}
			// The same one-at-a-time rule for the demon mages, restarting their shared lifetime
			// counter.
			if (player1DemonShoots.size() >= 2) {
				player1DemonShoots.remove(0);
				player1DemonShootCounter = 0;
			}
			if (player2DemonShoots.size() >= 2) {
				player2DemonShoots.remove(0);
				player2DemonShootCounter = 0;
			}
			// Heals can push health past 100, and clamping here keeps the bar offsets in range.
			if (player1Health > 100) {
				player1Health = 100;
			}
			if (player2Health > 100) {
				player2Health = 100;
			}
			// Health of 0 or less ends the game, and player1Health reaching 0 sets player2Win. If
			// both reach 0 in one frame, both flags are set and both end images are drawn,
			// endplayer1 last.
			if (player1Health <= 0) {
				gameOn = false;
				player2Win = true;
			}
			if (player2Health <= 0) {
				gameOn = false;
				player1Win = true;
			}

		}
		
		// player1Win draws endplayer2 and player2Win draws endplayer1. These run whether or not
		// gameOn is set, so the image stays until a key starts a new game.
		if (player1Win) {
			image(endplayer2, 0, 0);
		} 
		if (player2Win) {
			image(endplayer1, 0, 0);
		}

	}


	/**
	 * Counts frames between rando refreshes and goes back to 0 at 15.
	 */
	int randoGen = 0;
	/**
	 * One counter shared by every Animation's display. Each call increments it, and the call that
	 * reaches 15 advances only its own frame and resets it.
	 */
	int frameSlow = 0;


	/**
	 * x offsets for the health bar images, recomputed each frame in draw from the health values.
	 */
	int player1HealthLower = 650;
	int player2HealthLower = 0;


	/**
	 * Set by any key typed while no game runs. It turns on the select overlay and enables
	 * character picks in keyTyped.
	 */
	boolean characterSelectScreen;
	float rand;
	int rando;
	/**
	 * Holds a numbered frame sequence and steps through it as display is called each frame.
	 */
	class Animation
	{
		PImage[] images;
		int imageCount;
		int frame;

		/**
		 * Example: prefix fireballAni with count 4 loads fireballAni0000.gif.png through
		 * fireballAni0003.gif.png. count must be at least 1, since display takes a modulo by
		 * imageCount and indexes the array.
		 */
		Animation(String imagePrefix, int count) {
			imageCount = count;
			images = new PImage[imageCount];

			for (int i = 0; i < imageCount; i++) {
				// Use nf() to number format 'i' into four digits
				String filename = imagePrefix + nf(i, 4) + ".gif.png";  
				images[i] = loadImage(filename);

			}
		}

		/**
		 * Because frameSlow is shared, each sequence's speed depends on how many display calls
		 * happen per frame. With one call per frame, a sequence advances every 15 frames. With
		 * three calls per frame, the counter reaches 15 every five frames, and whichever sequence
		 * makes that call is the one that advances.
		 */
		public void display(float xpos, float ypos) {
			frameSlow++;
			if (frameSlow >= 15) {
				// The modulo wraps the index: with 4 frames, 3 + 1 becomes 0.
				frame = (frame+1) % imageCount;
				frameSlow = 0;
			}
			image(images[frame], xpos, ypos);

		}

		/**
		 * Width of the first frame, which assumes at least one frame was loaded.
		 */
		public int getWidth() {
			return images[0].width;
		}
	}

	/**
	 * Frame sequences loaded in setup, used by the spell classes and by the character drawing in
	 * draw.
	 */
	Animation player1fireballAni;
	Animation player2fireballAni;
	Animation player1lightningAni;
	Animation player1icicleAni;
	Animation player2icicleAni;
	Animation player1MedusaAni;
	Animation player2MedusaAni;
	Animation player1ShieldDemonAni;
	Animation player2ShieldDemonAni;
	Animation player1mattAni;
	Animation player1philAni;
	Animation player1nancyAni;
	Animation player1yarrdarrAni;
	Animation player2mattAni;
	Animation player2philAni;
	Animation player2nancyAni;
	Animation player2yarrdarrAni;
	Animation player1DemonMageAni;
	Animation player2DemonMageAni;

	/**
	 * Pending player1 demon shield casts; player1Cast spawns one per frame and decrements this
	 * count.
	 */
	int player1DemonShieldCount;
	/**
	 * One direction flag shared by all player1 demon shields. While it is true they move down 5
	 * per draw, and drawplayer1DemonShields flips it at y 700 and below y 0.
	 */
	boolean player1DemonShieldDirection = true;
	boolean player1shootDemonShield;
	/**
	 * Counts player1 demon shield draws; at 1200 the shield being visited is removed.
	 */
	int player1DemonShieldCounter = 0;

	/**
	 * A player1 barrier that bounces vertically at its spawn x and blocks player2 projectiles
	 * inside a box 50 wide and 150 tall from its top-left.
	 */
	class player1DemonShield {

		int c;
		int x;
		int y;

		player1DemonShield() {
			c = color(222, 40, 107);
		}

		public void draw() {
			// Counts draws rather than frames, so with the single shield draw allows, it equals
			// the frames that shield has been alive.
			player1DemonShieldCounter++;
			fill(c);
			
			player1ShieldDemonAni.display(x, y);
			if(player1DemonShieldDirection) { y+=5; } else {y-=5; }
		}
	}

	ArrayList<player1DemonShield> player1DemonShields = new ArrayList<player1DemonShield>();

	int player1FireballCount;
	boolean player1shootFireball;


	/**
	 * Adds a shield at (x, y). player1Cast passes x 200 and the current rando.
	 */
	public void addplayer1DemonShield(int x, int y) {
		player1DemonShield player1DemonShield1 = new player1DemonShield();

		player1DemonShield1.x = x;

		player1DemonShield1.y = y;

		player1DemonShields.add(player1DemonShield1);
	}

	/**
	 * Draws and moves each shield, then flips the shared direction at the bounds. The shield being
	 * visited is removed once the shared counter reaches 1200.
	 */
	public void drawplayer1DemonShields() {
		// Displays and update the Player1 Demon Shields
		for (int i = 0; i < player1DemonShields.size(); i++) {
			player1DemonShield p1 = player1DemonShields.get(i);
			p1.draw();
			// Example: a shield spawned at y 690 reaches y 700 on its second draw, which sets the
			// flag false, so the third draw moves it back to 695.
			if (player1DemonShields.get(i).y >= 700) {
				player1DemonShieldDirection = false;

			}
			if (player1DemonShields.get(i).y < 0) {
				player1DemonShieldDirection = true;
			}
			if (player1DemonShieldCounter >= 1200) {
				player1DemonShields.remove(i);
				player1DemonShieldCounter = 0;
			}
		}
	}







	/**
	 * Pending player1 mage casts, a lifetime counter, and a counter that times the mage's own
	 * fireballs.
	 */
	int player1DemonShootCount;
	boolean player1DemonShootDirection = true;
	boolean player1shootDemonShoot;
	int player1DemonShootCounter = 0;
	int player1DemonShootFireballCounter = 0;

	/**
	 * A player1 mage that bounces vertically and adds a player1 fireball every 100 draws.
	 */
	class player1DemonShoot {

		int c;
		int x;
		int y;

		player1DemonShoot() {
			c = color(222, 40, 107);
		}

		public void draw() {
			player1DemonShootCounter++;
			player1DemonShootFireballCounter++;
			fill(c);

			player1DemonMageAni.display(x, y);
			// Here a true direction moves up, the reverse of the demon shield.
			if(player1DemonShootDirection) { y-=5; } else {y+=5; }
			// The fireball starts 60 right of and 20 below the first mage in the list. It goes
			// into player1Fireballs, so player1 fireball hits and health changes apply to it.
			if (player1DemonShootFireballCounter >= 100) {
				addplayer1Fireball(player1DemonShoots.get(0).x + 60,player1DemonShoots.get(0).y +20);

				player1DemonShootFireballCounter = 0;
			}
		}
	}

	ArrayList<player1DemonShoot> player1DemonShoots = new ArrayList<player1DemonShoot>();

	// Adds each new Demon shoot to the array
	public void addplayer1DemonShoot(int x, int y) {
		player1DemonShoot player1DemonShoot1 = new player1DemonShoot();

		
		player1DemonShoot1.x = x;

		player1DemonShoot1.y = y;

		player1DemonShoots.add(player1DemonShoot1);
	}

	/**
	 * Same bounce and lifetime rules as drawplayer1DemonShields, with the flag reversed: y at 700
	 * or more sets it true so the mage rises, and y below 0 sets it false so it falls.
	 */
	public void drawplayer1DemonShoots() {
		// Displays and update the Player1 Demon shoots
		for (int i = 0; i < player1DemonShoots.size(); i++) {
			player1DemonShoot p1 = player1DemonShoots.get(i);
			p1.draw();
			if (player1DemonShoots.get(i).y >= 700) {
				player1DemonShootDirection = true;

			}
			if (player1DemonShoots.get(i).y < 0) {
				player1DemonShootDirection = false;
			}
			if (player1DemonShootCounter >= 1200) {
				player1DemonShoots.remove(i);
				player1DemonShootCounter = 0;
			}
		}
	}


	// Player1 Fireball object defined to have position and velocity
	class player1Fireball {

		int c;
		int x;
		int y;

		player1Fireball() {
			c = color(222, 40, 107);
		}

		/**
		 * The fireball is drawn at its old spot, then moves right 6 per draw.
		 */
		public void draw() {
			fill(c);

			player1fireballAni.display(x, y);
			x+=6;
		}
	}

	// Creates a separate ArrayList for each kind of spell

	ArrayList<player1Fireball> player1Fireballs = new ArrayList<player1Fireball>();

	int player1IcicleCount;
	boolean player1shootIcicle;
	// Adds each new fireball to the array
	public void addplayer1Fireball(int x, int y) {
		player1Fireball player1Fireball1 = new player1Fireball();

		// Defines an x and y for the new Fireball.
		player1Fireball1.x = x;

		player1Fireball1.y = y;

		player1Fireballs.add(player1Fireball1);
	}

	/**
	 * Each fireball is moved, then checked in turn against player2's shield, player2's first demon
	 * shield and the right edge. The size and index guards on the later checks stop get(i) from
	 * reading past the end after an earlier check removed the element at i.
	 */
	public void drawplayer1Fireballs() {
		// Displays and update the Player1 Fireballs
		for (int i = 0; i < player1Fireballs.size(); i++) {
			player1Fireball p1 = player1Fireballs.get(i);
			p1.draw();
			// A shield hit needs x beyond player2Shieldx - 10 (above 1132 at the starting x 1142)
			// and y strictly between the shield top and 150 below it. With the shield at y 400, a
			// fireball at y 401 hits, while one at y 400 or 550 does not.
			if (player1Fireballs.get(i).x > player2Shieldx - 10 && player1Fireballs.get(i).y > player2Shieldy && player1Fireballs.get(i).y < player2Shieldy + 150) {
				player1Fireballs.remove(i);


			}
			// Only the first player2 demon shield is tested, and all four bounds of its 50 by 150
			// box are strict.
			if ((player1Fireballs.size() > 0) && player1Fireballs.size() - 1 >= i && (player2DemonShields.size() > 0) && player1Fireballs.get(i).x < player2DemonShields.get(0).x + 50 && player1Fireballs.get(i).x > player2DemonShields.get(0).x && player1Fireballs.get(i).y > player2DemonShields.get(0).y && player1Fireballs.get(i).y < player2DemonShields.get(0).y + 150) {


				player1Fireballs.remove(i);

			}
			// Remove if off screen
			if ((player1Fireballs.size() > 0) && player1Fireballs.size() - 1 >= i) {
				// A fireball past x 1200 is removed and lowers player1Health by 2, which draw's
				// end check reads.
				if (player1Fireballs.get(i).x > 1200) {
					player1Fireballs.remove(i);
					player1Health -= 2;
				}
			}
		}
	}


	// Player1 Icicle object defined to have position and velocity
	class player1Icicle {

		int c;
		int x;
		int y;

		player1Icicle() {
			c = color(103, 40, 255);
		}

		public void draw() {
			fill(c);
			player1icicleAni.display(x, y);
			// The slowest player1 spell, at 3 per draw.
			x+=3;
		}
	}


	// Creates a separate ArrayList for each kind of spell
	ArrayList<player1Icicle> player1Icicles = new ArrayList<player1Icicle>();

	int player1LightningCount;
	boolean player1shootLightning;

	// Adds each new icicle to the array
	public void addplayer1Icicle(int x, int y) {
		player1Icicle player1Icicle1 = new player1Icicle();

		// Defines an x and y for the new Icicle.
		player1Icicle1.x = x;

		player1Icicle1.y = y;

		player1Icicles.add(player1Icicle1);
	}

	public void drawplayer1Icicles() {
		// Displays and update the Player1 Icicles
		for (int i = 0; i < player1Icicles.size(); i++) {
			player1Icicle p1 = player1Icicles.get(i);
			p1.draw();
			// This shield test reaches 50 before player2Shieldx instead of the 10 used by the
			// other player1 spells. A hit sets player2Freeze, which stops player2's shield for 55
			// frames.
			if (player1Icicles.get(i).x > player2Shieldx - 50 && player1Icicles.get(i).y > player2Shieldy && player1Icicles.get(i).y < player2Shieldy + 150) {
				player1Icicles.remove(i);
				player2Freeze = true;
			}
			if ((player1Icicles.size() > 0) && player1Icicles.size() - 1 >= i && (player2DemonShields.size() > 0) && player1Icicles.get(i).x < player2DemonShields.get(0).x + 50 && player1Icicles.get(i).x > player2DemonShields.get(0).x && player1Icicles.get(i).y > player2DemonShields.get(0).y && player1Icicles.get(i).y < player2DemonShields.get(0).y + 150) {


				player1Icicles.remove(i);

			}
			// Remove if off screen
			if ((player1Icicles.size() > 0) && player1Icicles.size() - 1 >= i) {
				// An icicle past x 1200 is removed and lowers player1Health by 1.
				if (player1Icicles.get(i).x > 1200) {
					player1Icicles.remove(i);
					player1Health -= 1;
				}
			}
		}
	}

	// Player1 Lightning object defined to have position and velocity
	class player1Lightning {

		int c;
		int x;
		int y;

		player1Lightning() {
			c = color(255, 255, 0);
		}

		public void draw() {
			fill(c);
			player1lightningAni.display(x, y);
			// The fastest player1 spell, at 10 per draw.
			x+=10;
		}
	}

	// Creates a separate ArrayList for each kind of spell

	ArrayList<player1Lightning> player1Lightnings = new ArrayList<player1Lightning>();

	int player1MedusaCount;
	boolean player1shootMedusa;

	// Adds each new lightning to the array
	public void addplayer1Lightning(int x, int y) {
		player1Lightning player1Lightning1 = new player1Lightning();

		// Defines an x and y for the new Lightning.
		player1Lightning1.x = x;

		player1Lightning1.y = y;

		player1Lightnings.add(player1Lightning1);
	}

	public void drawplayer1Lightnings() {
		// Displays and update the Player1 Lightnings
		for (int i = 0; i < player1Lightnings.size(); i++) {
			player1Lightning p1 = player1Lightnings.get(i);
			p1.draw();
			if (player1Lightnings.get(i).x > player2Shieldx - 10 && player1Lightnings.get(i).y > player2Shieldy && player1Lightnings.get(i).y < player2Shieldy + 150) {
				player1Lightnings.remove(i);
			}
			if ((player1Lightnings.size() > 0) && player1Lightnings.size() - 1 >= i && (player2DemonShields.size() > 0) && player1Lightnings.get(i).x < player2DemonShields.get(0).x + 50 && player1Lightnings.get(i).x > player2DemonShields.get(0).x && player1Lightnings.get(i).y > player2DemonShields.get(0).y && player1Lightnings.get(i).y < player2DemonShields.get(0).y + 150) {


				player1Lightnings.remove(i);
			}
			// Remove if off screen
			if ((player1Lightnings.size() > 0) && player1Lightnings.size() - 1>= i) {
				if (player1Lightnings.get(i).x > 1200) {
					player1Lightnings.remove(i);
					// A lightning past x 1200 is removed and lowers player1Health by 6.
					player1Health -= 6;
				}
			}
		}
	}

	// Player1 Medusa object defined to have position and velocity
	class player1Medusa {

		int c;
		int x;
		int y;

		player1Medusa() {
			c = color(255);
		}

		public void draw() {
			fill(c);
			player1MedusaAni.display(x, y);
			// Moves right 8 per draw.
			x+=8;
		}
	}

	// Creates a separate ArrayList for each kind of spell

	ArrayList<player1Medusa> player1Medusas = new ArrayList<player1Medusa>();
	

	// Adds each new medusa to the array
	public void addplayer1Medusa(int x, int y) {
		player1Medusa player1Medusa1 = new player1Medusa();

		// Defines an x and y for the new Medusa.
		player1Medusa1.x = x;

		player1Medusa1.y = y;

		player1Medusas.add(player1Medusa1);
	}

	public void drawplayer1Medusas() {
		// Displays and update the Player1 Medusas

		for (int i = 0; i < player1Medusas.size(); i++) {
			
			player1Medusa p1m = player1Medusas.get(i);
			p1m.draw();
			// After each draw a medusa also moves 4 vertically toward rando: down when at or above
			// the target, up when below it. Example: y 300 with rando 320 gives 304, and y equal
			// to rando still moves, so it swings by 4 around the target.
			if (player1Medusas.get(i).y <= rando) {
				player1Medusas.get(i).y += 4;
			} else {
				player1Medusas.get(i).y -= 4;
			}

			if (player1Medusas.get(i).x > player2Shieldx - 10 && player1Medusas.get(i).y > player2Shieldy && player1Medusas.get(i).y < player2Shieldy + 150) {
				player1Medusas.remove(i);
			}
			if ((player1Medusas.size() > 0) && player1Medusas.size() - 1 >= i && (player2DemonShields.size() > 0) && player1Medusas.get(i).x < player2DemonShields.get(0).x + 50 && player1Medusas.get(i).x > player2DemonShields.get(0).x && player1Medusas.get(i).y > player2DemonShields.get(0).y && player1Medusas.get(i).y < player2DemonShields.get(0).y + 150) {


				player1Medusas.remove(i);
			}
			// Remove if off screen
			if ((player1Medusas.size() > 0) && player1Medusas.size() - 1>= i) {
				if (player1Medusas.get(i).x > 1200) {
					player1Medusas.remove(i);
					// A medusa past x 1200 is removed and lowers player1Health by 8.
					player1Health -= 8;
				}
			}
		}
	}

	/**
	 * Top-left of player1's shield. Player2 spells test y strictly between shieldy and shieldy +
	 * 150, and x below player1Shieldx plus a reach.
	 */
	int player1Shieldx = 10;
	int player1Shieldy = 400;
	boolean movePlayer1ShieldUp = false;
	boolean movePlayer1ShieldDown = false;
	/**
	 * Stays at or below 100 after draw's clamp; spells and heals change it.
	 */
	int player1Health = 100;
	boolean player1Freeze;
	int player1FreezeTime;
	/**
	 * player1Confusion is set by the opponent's spell. player1Confused is the 300-frame effect it
	 * starts, which swaps the shield controls.
	 */
	boolean player1Confused = false;
	int player1ConfuseTime = 0;
	boolean player1Confusion;
	/**
	 * Pixels per frame of shield movement; each heal cast by player1 lowers it by 2.
	 */
	int player1shieldSpeed = 10;


	/**
	 * Draws the shield, then moves it by player1shieldSpeed each frame while a move key is held,
	 * with directions swapped when confused. Holding both keys cancels out, and y has no limit.
	 */
	public void player1Shield() {
		fill(255);
		image(shieldImage, player1Shieldx, player1Shieldy);

		if (player1Confused) {
			image(confusion, 110, 500);
		}

		if (player1Freeze == false) {
			if (movePlayer1ShieldDown == true) {
				if (player1Confused == false) {
					player1Shieldy += player1shieldSpeed;
				} else {
					player1Shieldy -= player1shieldSpeed;
				}
			}
			if (movePlayer1ShieldUp == true) {
				if (player1Confused == false) {
					player1Shieldy -= player1shieldSpeed;
				} else {
					player1Shieldy += player1shieldSpeed;
				}
			}
		}

		// The counter only grows while frozen and is cleared at 55, so a freeze lasts 55 frames
		// from the icicle hit.
		if(player1Freeze) {
			player1FreezeTime++;
		}

		if(player1FreezeTime >= 55) {
			player1Freeze = false;
			player1FreezeTime = 0;
		}
		// Worked numbers: speed starts at 10 and each player1 heal takes 2, so the fifth heal
		// brings it to 0. This then sets player2Health to 0, which draw turns into player1Win.
		if (player1shieldSpeed <= 0) {
			player2Health = 0;
		}
	}

	/**
	 * Player2's demon shield state, with the same rules as player1's, for a barrier spawned at x
	 * 950.
	 */
	int player2DemonShieldCount;
	boolean player2DemonShieldDirection = true;
	boolean player2shootDemonShield;
	int player2DemonShieldCounter = 0;

	class player2DemonShield {

		int c;
		int x;
		int y;

		player2DemonShield() {
			c = color(222, 40, 107);
		}

		public void draw() {
			player2DemonShieldCounter++;
			fill(c);
			
			player2ShieldDemonAni.display(x, y);
			if(player2DemonShieldDirection) { y+=5; } else {y-=5; }
		}
	}

	ArrayList<player2DemonShield> player2DemonShields = new ArrayList<player2DemonShield>();

	int player2FireballCount;
	boolean player2shootFireball;


	public void addplayer2DemonShield(int x, int y) {
		player2DemonShield player2DemonShield1 = new player2DemonShield();

		player2DemonShield1.x = x;

		player2DemonShield1.y = y;

		player2DemonShields.add(player2DemonShield1);
	}

	/**
	 * Same bounce, flip and lifetime removal as drawplayer1DemonShields, for player2.
	 */
	public void drawplayer2DemonShields() {
		for (int i = 0; i < player2DemonShields.size(); i++) {
			player2DemonShield p2 = player2DemonShields.get(i);
			p2.draw();
			if (player2DemonShields.get(i).y >= 700) {
				player2DemonShieldDirection = false;

			}
			if (player2DemonShields.get(i).y < 0) {
				player2DemonShieldDirection = true;
			}
			if (player2DemonShieldCounter >= 1200) {
				player2DemonShields.remove(i);
				player2DemonShieldCounter = 0;
			}
		}
	}


	/**
	 * Player2's mage state, with the same rules as player1's, for a mage spawned at x 1050.
	 */
	int player2DemonShootCount;
	boolean player2DemonShootDirection = true;
	boolean player2shootDemonShoot;
	int player2DemonShootCounter = 0;
	int player2DemonShootFireballCounter = 0;

	class player2DemonShoot {

		int c;
		int x;
		int y;

		player2DemonShoot() {
			c = color(222, 40, 107);
		}

		public void draw() {
			player2DemonShootCounter++;
			player2DemonShootFireballCounter++;
			fill(c);

			player2DemonMageAni.display(x, y);

			if(player2DemonShootDirection) { y-=5; } else {y+=5; }
			if (player2DemonShootFireballCounter >= 100) {
				// Fires from 10 left of and 10 below the first mage, into player2Fireballs.
				addplayer2Fireball(player2DemonShoots.get(0).x - 10,player2DemonShoots.get(0).y + 10);

				player2DemonShootFireballCounter = 0;
			}
		}
	}

	ArrayList<player2DemonShoot> player2DemonShoots = new ArrayList<player2DemonShoot>();

	// Adds each new Demon shoot to the array
	public void addplayer2DemonShoot(int x, int y) {
		player2DemonShoot player2DemonShoot1 = new player2DemonShoot();

		
		player2DemonShoot1.x = x;

		player2DemonShoot1.y = y;

		player2DemonShoots.add(player2DemonShoot1);
	}

	public void drawplayer2DemonShoots() {
		// Displays and update the Player2 Demon shoots
		for (int i = 0; i < player2DemonShoots.size(); i++) {
			player2DemonShoot p2 = player2DemonShoots.get(i);
			p2.draw();
			if (player2DemonShoots.get(i).y >= 700) {
				player2DemonShootDirection = true;

			}
			if (player2DemonShoots.get(i).y < 0) {
				player2DemonShootDirection = false;
			}
			if (player2DemonShootCounter >= 1200) {
				player2DemonShoots.remove(i);
				player2DemonShootCounter = 0;
			}
		}
	}

	// Adds each new fireball to the array
	public void addplayer2Fireball(int x, int y) {
		player2Fireball player2Fireball1 = new player2Fireball();

		// Defines an x and y for the new Fireball.
		player2Fireball1.x = x;

		player2Fireball1.y = y;

		player2Fireballs.add(player2Fireball1);
	}

	/**
	 * Follows player1's check order while moving left. A shield hit needs x below player1Shieldx +
	 * 50, that is below 60 at the starting x 10.
	 */
	public void drawplayer2Fireballs() {
		// Displays and update the Player2 Fireballs
		for (int i = 0; i < player2Fireballs.size(); i++) {
			player2Fireball p2 = player2Fireballs.get(i);
			p2.draw();
			if (player2Fireballs.get(i).x < player1Shieldx + 50 && player2Fireballs.get(i).y > player1Shieldy && player2Fireballs.get(i).y < player1Shieldy + 150) {
				player2Fireballs.remove(i);
			}
			if ((player2Fireballs.size() > 0) && player2Fireballs.size()-1 >= i && (player1DemonShields.size() > 0) && player2Fireballs.get(i).x < player1DemonShields.get(0).x + 50 && player2Fireballs.get(i).x > player1DemonShields.get(0).x && player2Fireballs.get(i).y > player1DemonShields.get(0).y && player2Fireballs.get(i).y < player1DemonShields.get(0).y + 150) {


				player2Fireballs.remove(i);
			}
			// Remove if off screen
			if (player2Fireballs.size() > 0 && player2Fireballs.size()-1 >= i) {
				// A fireball that leaves past x 0 is removed and lowers player2Health by 2.
				if (player2Fireballs.get(i).x < 0) {
					player2Fireballs.remove(i);
					player2Health -= 2;
				}
			}
		}
	}

	// Player2 Fireball object defined to have position and velocity
	class player2Fireball {

		int c;
		int x;
		int y;

		player2Fireball() {
			c = color(222, 40, 107);
		}

		public void draw() {
			fill(c);
			player2fireballAni.display(x, y);
			// Moves left 6 per draw.
			x-=6;
		}
	}

	// Creates a separate ArrayList for each kind of spell
	ArrayList<player2Fireball> player2Fireballs = new ArrayList<player2Fireball>();

	int player2IcicleCount;
	boolean player2shootIcicle;

	// Adds each new icicle to the array
	public void addplayer2Icicle(int x, int y) {
		player2Icicle player2Icicle1 = new player2Icicle();

		// Defines an x and y for the new Icicle.
		player2Icicle1.x = x;

		player2Icicle1.y = y;

		player2Icicles.add(player2Icicle1);
	}

	public void drawplayer2Icicles() {
		// Displays and update the Player2 Icicles

		for (int i = 0; i < player2Icicles.size(); i++) {
			player2Icicle p2i = player2Icicles.get(i);
			p2i.draw();
			// A hit on player1's shield sets player1Freeze, stopping that shield for 55 frames.
			if (player2Icicles.get(i).x < player1Shieldx + 50 && player2Icicles.get(i).y > player1Shieldy && player2Icicles.get(i).y < player1Shieldy + 150) {
				player2Icicles.remove(i);
				player1Freeze = true;
			}
			if ((player2Icicles.size() > 0) && player2Icicles.size() - 1>= i && (player1DemonShields.size() > 0) && player2Icicles.get(i).x < player1DemonShields.get(0).x + 50 && player2Icicles.get(i).x > player1DemonShields.get(0).x && player2Icicles.get(i).y > player1DemonShields.get(0).y && player2Icicles.get(i).y < player1DemonShields.get(0).y + 150) {


				player2Icicles.remove(i);
			}
			// Remove if off screen
			if ((player2Icicles.size() > 0) && player2Icicles.size() - 1 >= i) {
				if (player2Icicles.get(i).x < 0) {
					player2Icicles.remove(i);
					// An icicle that leaves past x 0 is removed and lowers player2Health by 1.
					player2Health -= 1;
				}
			}
		}
	}

	// Player2 Icicle object defined to have position and velocity
	class player2Icicle {

		int c;
		int x;
		int y;

		player2Icicle() {
			c = color(103, 40, 255);
		}

		public void draw() {
			fill(c);
			player2icicleAni.display(x, y);
			// Moves left 3 per draw.
			x -= 3;
		}
	}

	// Creates a separate ArrayList for each kind of spell
	ArrayList<player2Icicle> player2Icicles = new ArrayList<player2Icicle>();

	int player2LightningCount;
	boolean player2shootLightning;

	// Adds each new lightning to the array
	public void addplayer2Lightning(int x, int y) {
		player2Lightning player2Lightning1 = new player2Lightning();

		// Defines an x and y for the new Lightning.
		player2Lightning1.x = x;

		player2Lightning1.y = y;

		player2Lightnings.add(player2Lightning1);
	}

	public void drawplayer2Lightnings() {
		// Displays and update the Player2 Lightnings
		for (int i = 0; i < player2Lightnings.size(); i++) {
			player2Lightning p2 = player2Lightnings.get(i);
			p2.draw();
			if (player2Lightnings.get(i).x < player1Shieldx + 50 && player2Lightnings.get(i).y > player1Shieldy && player2Lightnings.get(i).y < player1Shieldy + 150) {
				player2Lightnings.remove(i);
			}
			if ((player2Lightnings.size() > 0) && player2Lightnings.size() - 1>= i && (player1DemonShields.size() > 0) && player2Lightnings.get(i).x < player1DemonShields.get(0).x + 50 && player2Lightnings.get(i).x > player1DemonShields.get(0).x && player2Lightnings.get(i).y > player1DemonShields.get(0).y && player2Lightnings.get(i).y < player1DemonShields.get(0).y + 150) {


				player2Lightnings.remove(i);
			}
			// Remove if off screen
			if ((player2Lightnings.size() > 0) && player2Lightnings.size() - 1 >= i) {
				if (player2Lightnings.get(i).x < 0) {
					player2Lightnings.remove(i);
					// A lightning that leaves past x 0 is removed and lowers player2Health by 6.
					player2Health -= 6;
				}
			}
		}
	}

	// Player2 Lightning object defined to have position and velocity
	class player2Lightning {

		int c;
		int x;
		int y;

		player2Lightning() {
			c = color(255, 255, 0);
		}

		public void draw() {
			fill(c);
			// Drawn with player1lightningAni, the only lightning sequence setup loads, then moves
			// left 10.
			player1lightningAni.display(x, y);
			x-=10;
		}
	}

	// Creates a separate ArrayList for each kind of spell
	ArrayList<player2Lightning> player2Lightnings = new ArrayList<player2Lightning>();

	int player2MedusaCount;
	boolean player2shootMedusa;
	
	// Adds each new medusa to the array
		public void addplayer2Medusa(int x, int y) {
			player2Medusa player2Medusa1 = new player2Medusa();

			// Defines an x and y for the new Medusa.
			player2Medusa1.x = x;

			player2Medusa1.y = y;

			player2Medusas.add(player2Medusa1);
		}

		public void drawplayer2Medusas() {
			// Displays and update the Player2 Medusas

			for (int i = 0; i < player2Medusas.size(); i++) {
				
				player2Medusa p2m = player2Medusas.get(i);
				p2m.draw();
				// The same 4-per-draw steering toward rando as player1's medusas.
				if (player2Medusas.get(i).y <= rando) {
					player2Medusas.get(i).y += 4;
				} else {
					player2Medusas.get(i).y -= 4;
				}

				// Player1's shield reach for medusas is 25, where the other player2 spells use 50.
				if (player2Medusas.size() > 0 && player2Medusas.get(i).x < player1Shieldx + 25 && player2Medusas.get(i).y > player1Shieldy && player2Medusas.get(i).y < player1Shieldy + 150) {
					player2Medusas.remove(i);
				}
				if ((player2Medusas.size() > 0) && player2Medusas.size() - 1>= i && (player1DemonShields.size() > 0) && player2Medusas.get(i).x < player1DemonShields.get(0).x + 50 && player2Medusas.get(i).x > player1DemonShields.get(0).x && player2Medusas.get(i).y > player1DemonShields.get(0).y && player2Medusas.get(i).y < player1DemonShields.get(0).y + 150) {


					player2Medusas.remove(i);
				}
				// Remove if off screen
				if ((player2Medusas.size() > 0) && player2Medusas.size() - 1>= i) {
					// Uses x <= 0 where the other player2 spells use x < 0, and lowers
					// player2Health by 8.
					if (player2Medusas.get(i).x <= 0) {
						player2Medusas.remove(i);
						player2Health -= 8;
					}
				}
			}
		}

	class player2Medusa {

		int c;
		int x;
		int y;

		player2Medusa() {
			c = color(255);
		}

		public void draw() {
			fill(c);
			player2MedusaAni.display(x, y);
			// Moves left 8 per draw.
			x -= 8;
		}
	}

	// Creates a separate ArrayList for each kind of spell

	ArrayList<player2Medusa> player2Medusas = new ArrayList<player2Medusa>();

	/**
	 * Player2's shield starts at x 1142 near the right edge, and its top-left feeds the player1
	 * spell hit tests.
	 */
	int player2Shieldx = 1142;
	int player2Shieldy = 400;
	boolean movePlayer2ShieldUp = false;
	boolean movePlayer2ShieldDown = false;
	int player2Health = 100;
	boolean player2Freeze;
	int player2FreezeTime;
	boolean player2Confused = false;
	int player2ConfuseTime = 0;
	boolean player2Confusion;
	int player2shieldSpeed = 10;


	/**
	 * Player2's shield, handled like player1Shield, with the confusion icon drawn at x 1000.
	 */
	public void player2Shield() {
		fill(255);
		image(shieldFlipImage, player2Shieldx, player2Shieldy);

		if (player2Confused) {
			image(confusion, 1000, 500);
		}

		if (player2Freeze == false) {
			if (movePlayer2ShieldDown == true) {
				if (player2Confused == false) {
					player2Shieldy += player2shieldSpeed;
				} else {
					player2Shieldy -= player2shieldSpeed;
				}
			}
			if (movePlayer2ShieldUp == true) {
				if (player2Confused == false) {
					player2Shieldy -= player2shieldSpeed;
				} else {
					player2Shieldy += player2shieldSpeed;
				}
			}
		}

		if(player2Freeze) {
			player2FreezeTime++;
		}

		if(player2FreezeTime >= 55) {
			player2Freeze = false;
			player2FreezeTime = 0;
		}

		// Five player2 heals bring this speed from 10 to 0, which sets player1Health to 0.
		if (player2shieldSpeed <= 0) {
			player1Health = 0;
		}
	}
	/**
	 * Heal cross timers: after a heal, the cross is shown for 120 frames.
	 */
	int player1healCount = 0;
	boolean player1isHeal = false;
	boolean player2isHeal = false;
	int player2healCount = 0;

	/**
	 * Runs each duel frame. It matches player1Spell against the codes, bumps the matched kind's
	 * count and resets the code to 0, then spawns at most one of each queued kind and advances the
	 * confusion timer.
	 */
	public void player1Cast() {

		// Folding only raises the code, so once it exceeds the largest code no spell can match it.
		// The alarm shows until the player clears the code with e.
		if (player1Spell >= 7246261.0f) {

			image(alarm, 110,500);
		}
		// The codes are floats compared with ==, which stays exact because floats hold every whole
		// number up to 16777216 and each folding step keeps the value whole.
		if (player1Spell == 4524) {
			player1FireballCount++;
			player1Spell = 0;
		}
		
		if (player1Spell == 16767) {
			player1IcicleCount++;
			player1Spell = 0;
		}
		
		if (player1Spell == 32710) {
			player1LightningCount++;
			player1Spell = 0;
		}
		
		if (player1Spell == 44800) {
			player1MedusaCount++;
			player1Spell = 0;
		}
		
		if (player1Spell == 1352580) {
			player1DemonShieldCount++;
			player1Spell = 0;
		}
		
		if (player1Spell == 268334) {
			player1DemonShootCount++;
			player1Spell = 0;
		}
		
		// This code sets player2Confusion, so it acts on the opponent's shield.
		if (player1Spell == 66628) {
			player2Confusion = true;
			player1Spell = 0;
		}
		// The heal code adds 20 to player2Health, capped at 100 in draw, and costs player1 2
		// shield speed.
		if (player1Spell == 7246260.0f) {
			player2Health += 20;
			player1shieldSpeed -= 2;
			player1Spell = 0;
			player1isHeal = true;
		}
		if (player1isHeal) {
			image(healCross, 110, 500);
			player1healCount++;
			if (player1healCount >= 120) {
				player1isHeal = false;
				player1healCount = 0;
			}
		}

		// Each shoot flag is set true just before it is tested, so the count alone decides whether
		// a spell spawns. Two queued fireballs leave on consecutive frames at the current rando.
		if (player1FireballCount >= 1) {
			player1shootFireball = true;
			if (player1shootFireball) {
				addplayer1Fireball(0, rando );			
				player1FireballCount--;
				player1shootFireball = false;
			}
		}
		if (player1IcicleCount >= 1) {
			player1shootIcicle = true;
			if (player1shootIcicle) {
				addplayer1Icicle(0, rando);		
				player1IcicleCount--;
				player1shootIcicle = false;
			}
		}
		if (player1LightningCount >= 1) {
			player1shootLightning = true;
			if (player1shootLightning) {
				addplayer1Lightning(0, rando);
				player1LightningCount--;
				player1shootLightning = false;
			}
		}
		if (player1MedusaCount >= 1) {
			player1shootMedusa = true;
		if (player1shootMedusa) {
			addplayer1Medusa(0, rando);
			player1MedusaCount--;
			player1shootMedusa = true;
			}
		}
		// The demon shield spawns at x 200 and the mage at x 100, both at rando.
		if (player1DemonShieldCount >= 1) {
			player1shootDemonShield = true;
			if (player1shootDemonShield) {
				addplayer1DemonShield(200, rando);
				player1DemonShieldCount--;
				player1shootDemonShield = false;
				}
			}
		if (player1DemonShootCount >= 1) {
			player1shootDemonShoot = true;
			if (player1shootDemonShoot) {
				addplayer1DemonShoot(100,rando);
				player1DemonShootCount--;
				player1shootDemonShoot = false;
				}
			}
		// Confusion lasts 300 frames: Confused is true from the first counted frame until the
		// count reaches 300, then all three values reset. A new confusion cast during the effect
		// sets a flag that is already true, so it does not extend the effect.
		if (player1Confusion) {
			player1ConfuseTime++;
			if(player1ConfuseTime > 0) {
				player1Confused = true;
				if(player1ConfuseTime >= 300) {
					player1Confused = false;
					player1ConfuseTime = 0;
					player1Confusion = false;
				}
			}
			}
		}

	/**
	 * Mirrors player1Cast for player2. Spells spawn at x 1200, the demon shield at 950 and the
	 * mage at 1050.
	 */
	public void player2Cast() {

		if (player2Spell >= 7246261.0f) {

			image(alarm, 1000,500);
		}
		if (player2Spell == 4524) {
			player2FireballCount++;
			player2Spell = 0;
		}
		
		if (player2Spell == 16767) {
			player2IcicleCount++;
			player2Spell = 0;
		}
		
		if (player2Spell == 32710) {
			player2LightningCount++;
			player2Spell = 0;
		}
		
		if (player2Spell == 44800) {
			player2MedusaCount++;
			player2Spell = 0;
		}
		
		if (player2Spell == 1352580) {
			player2DemonShieldCount++;
			player2Spell = 0;
		}
		
		if (player2Spell == 268334) {
			player2DemonShootCount++;
			player2Spell = 0;
		}
		
		// This code sets player1Confusion, so it swaps player1's shield controls.
		if (player2Spell == 66628) {
			player1Confusion = true;
			player2Spell = 0;
		}
		// Adds 20 to player1Health and costs player2 2 shield speed.
		if (player2Spell == 7246260.0f) {
			player1Health += 20;
			player2shieldSpeed -= 2;
			player2Spell = 0;
			player2isHeal = true;
		}
		if (player2isHeal) {
			image(healCross, 1000, 500);
			player2healCount++;
			if (player2healCount >= 120) {
				player2isHeal = false;
				player2healCount = 0;
			}
		}

		if (player2FireballCount >= 1) {
			player2shootFireball = true;
			if (player2shootFireball) {
				addplayer2Fireball(1200, rando );			
				player2FireballCount--;
				player2shootFireball = false;
			}
		}

		if (player2IcicleCount >= 1) {
			player2shootIcicle = true;
			if (player2shootIcicle) {
				addplayer2Icicle(1200, rando);		
				player2IcicleCount--;
				player2shootIcicle = false;
			}
		}

		if (player2LightningCount >= 1) {
			player2shootLightning = true;
			if (player2shootLightning) {
				addplayer2Lightning(1200, rando);
				player2LightningCount--;
				player2shootLightning = false;
			}
		}

		if (player2MedusaCount >= 1) {
			player2shootMedusa = true;
			if (player2shootMedusa) {
				addplayer2Medusa(1200, rando);
				player2MedusaCount--;
				player2shootMedusa = true;
			}
		}

		if (player2DemonShieldCount >= 1) {
			player2shootDemonShield = true;
			if (player2shootDemonShield) {
				addplayer2DemonShield(950, rando);
				player2DemonShieldCount--;
				player2shootDemonShield = false;
			}
		}

		if (player2DemonShootCount >= 1) {
			player2shootDemonShoot = true;
			if (player2shootDemonShoot) {
				addplayer2DemonShoot(1050,rando);
				player2DemonShootCount--;
				player2shootDemonShoot = false;
			}
		}

		if (player2Confusion) {
			player2ConfuseTime++;
			if(player2ConfuseTime > 0) {
				player2Confused = true;
				if(player2ConfuseTime >= 300) {
					player2Confused = false;
					player2ConfuseTime = 0;
					player2Confusion = false;
				}
			}
		}
	}

	/**
	 * Spell codes built by keyTyped, where 0 means empty. Example: q then a folds 0 to (0+112)*4 =
	 * 448, then to (448+41)*3 = 1467.
	 */
	float player1Spell = 0.0f;
	float player2Spell = 0.0f;
	float shield = 0.0f;

	/**
	 * Handles picks on the select screen, opens that screen whenever no game runs, and folds keys
	 * into the spell codes during the duel. The first key on the title screen sets
	 * characterSelectScreen only after the pick check has run, so that key picks nothing.
	 */
	public void keyTyped() {



		// Player1 picks with q, w, a, s and player2 with i, o, k, l. A later key replaces an
		// earlier pick until draw sees both set and starts the game.
		if (characterSelectScreen) {
			if ( key == 'q') {
				player1Character = 1;
			}
			if ( key == 'w') {
				player1Character = 2;
			}
			if ( key == 'a') {
				player1Character = 3;
			}
			if ( key == 's') {
				player1Character = 4;
			} 
			if ( key == 'i') {
				player2Character = 1;
			}
			if ( key == 'o') {
				player2Character = 2;
			}
			if ( key == 'k') {
				player2Character = 3;
			} 
			if ( key == 'l') {
				player2Character = 4;
			} 
		}


		// Any key typed while no game is running opens the select screen, including after a game
		// has ended, which clears the picks, the result, health and shield speed for a new game.
		if (!gameOn) {
			if (player1Win || player2Win) {
				player1Character = 0;
				player2Character = 0;
				player1Win = false;
				player2Win = false;
				player1Health = 100;
				player2Health = 100;
				player1shieldSpeed = 10;
				player2shieldSpeed = 10;
			}
			characterSelectScreen = true;
		}
		if (gameOn) {
			// Each key folds into the spell code; a matching code is cast in player1Cast/player2Cast
			if ( key == 'w' || key =='W') {
				// Each step adds and then multiplies, so order matters: w then q gives (134+112)*4
				// = 984, while q then w gives (448+67)*2 = 1030.
				player1Spell = (player1Spell + 67) * 2;
			}
			if ( key == 'q' || key =='Q') {
				player1Spell = (player1Spell + 112) * 4;
			}
			if ( key == 'a' || key =='A') {
				player1Spell = (player1Spell + 41) * 3;
			}
			if ( key == 's' || key =='S') {
				player1Spell = (player1Spell + 132) * 5;
			} 
			// e clears player1's code, the only way out of the alarm state; u does the same for
			// player2.
			if ( key == 'e' || key =='E') {
				player1Spell = 0;
			}
			if ( key == 'o' || key =='O') {
				player2Spell = (player2Spell + 67) * 2;
			}
			if ( key == 'i' || key =='I') {
				player2Spell = (player2Spell + 112) * 4;
			}
			if ( key == 'k' || key =='K') {
				player2Spell = (player2Spell + 41) * 3;
			}
			if ( key == 'l' || key =='L') {
				player2Spell = (player2Spell + 132) * 5;
			}
			if ( key == 'u' || key =='U') {
				player2Spell = 0;
			}
		}
	}

	/**
	 * Movement flags stay set while keys are held: c moves player1 down and d up, n moves player2
	 * down and j up. None of these four keys is read by keyTyped, so they never change a spell
	 * code.
	 */
	public void keyPressed() {
		if (gameOn) {
			if (key == 'c' || key == 'C') {
				movePlayer1ShieldDown = true;
			}
			if (key == 'd' || key == 'D') {
				movePlayer1ShieldUp = true;
			}
			if (key == 'n' || key == 'N') {
				movePlayer2ShieldDown = true;
			}
			if (key == 'j' || key == 'J') {
				movePlayer2ShieldUp = true;
			}
		}
	}



	/**
	 * Flags are cleared only while gameOn, so a key held when the game ends stays set into the
	 * next game.
	 */
	public void keyReleased() {
		if (gameOn) {
			if (key == 'c' || key == 'C') {
				movePlayer1ShieldDown = false;
			}
			if (key == 'd' || key == 'D') {
				movePlayer1ShieldUp = false;
			}
			if (key == 'n' || key == 'N') {
				movePlayer2ShieldDown = false;
			}
			if (key == 'j' || key == 'J') {
				movePlayer2ShieldUp = false;
			}
		}
	}

	/**
	 * Processing calls settings before setup. The positions used in draw, such as the spell book
	 * at x 1200, fit this 1300 by 800 window.
	 */
	public void settings(){
		size(1300,800);
	}

	/**
	 * Starts the sketch by class name and appends any command line arguments after it for
	 * PApplet.main.
	 */
	static public void main(String[] passedArgs){
		String[] appletArgs = new String[]{ "SpellCraze" };
		if (passedArgs != null) {
			PApplet.main(concat(appletArgs,passedArgs));
		}else{
			PApplet.main(appletArgs);
		}
	}
}
