/*
 * Stand-in for the game that the overlay is drawn over; the game itself can't be had. It holds
 * the players and items of a state file that a run names with the setting zsx.game.state, one
 * per line, fields split by blanks:
 *   player NAME TEAM HP DISTANCE BOT LEFT TOP RIGHT BOTTOM HEADX HEADY RADARX RADARY
 *   item NAME DISTANCE X Y
 * It reads no other process.
 */
package com.veldelor.zsx.host;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public final class GameHost {
    public static final String STATE_SETTING = "zsx.game.state";

    public static final class Player {
        public String name;
        public int team;
        public int hp;
        public float distance;
        public boolean bot;
        public float left, top, right, bottom, headX, headY, radarX, radarY;
    }

    public static final class Item {
        public String name;
        public float distance, x, y;
    }

    public final List<Player> players = new ArrayList<>();
    public final List<Item> items = new ArrayList<>();

    /** The state that the setting names; an empty world when none is named. */
    public static GameHost load() throws IOException {
        GameHost host = new GameHost();
        String path = System.getProperty(STATE_SETTING);
        if (path == null || path.isEmpty()) {
            return host;
        }
        for (String line : Files.readAllLines(Paths.get(path), StandardCharsets.UTF_8)) {
            String[] f = line.trim().split("\\s+");
            if (f[0].equals("player") && f.length == 14) {
                Player p = new Player();
                p.name = f[1];
                p.team = Integer.parseInt(f[2]);
                p.hp = Integer.parseInt(f[3]);
                p.distance = Float.parseFloat(f[4]);
                p.bot = Boolean.parseBoolean(f[5]);
                p.left = Float.parseFloat(f[6]);
                p.top = Float.parseFloat(f[7]);
                p.right = Float.parseFloat(f[8]);
                p.bottom = Float.parseFloat(f[9]);
                p.headX = Float.parseFloat(f[10]);
                p.headY = Float.parseFloat(f[11]);
                p.radarX = Float.parseFloat(f[12]);
                p.radarY = Float.parseFloat(f[13]);
                host.players.add(p);
            } else if (f[0].equals("item") && f.length == 5) {
                Item item = new Item();
                item.name = f[1];
                item.distance = Float.parseFloat(f[2]);
                item.x = Float.parseFloat(f[3]);
                item.y = Float.parseFloat(f[4]);
                host.items.add(item);
            } else if (!f[0].isEmpty()) {
                throw new IOException("bad state line: " + line);
            }
        }
        return host;
    }
}
