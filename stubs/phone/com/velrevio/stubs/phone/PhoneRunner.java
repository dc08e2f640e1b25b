// The host's part (stubs/phone): starts the app on the Robolectric phone and follows a steps file.
//   mvn test -Dtest=PhoneRunner -Dsteps=stubs/phone/login-operations.steps
// Steps, one a line (# starts a comment); the README lists them with what each does:
// type <id or hint> <text> | type <list> <row> <child id or hint> <text> | tap <id or text> | tap <list> <row> <child id or text> |
// tap <id> <x> <y> | item <id> <position> | hold <id or text> [seconds] | hold <list> <row> | drag <id> <dx> <dy> | pick [wheel] <entry> |
// date <yyyy-MM-dd or +days or -days> | time <HH:mm> | back | relaunch | wait | shot <name> | text |
// place <lat> <lon> <address> | scan <code> (\n = new line) | tag <epc> [user-bank text] | key | sound <hertz>
package com.velrevio.stubs.phone;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneRunner {

    @Test
    public void run() throws Exception {
        String steps = System.getProperty("steps", "stubs/phone/login-operations.steps");
        Phone phone = Phone.start();
        try {
            for (String line : Files.readAllLines(Paths.get(steps), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) continue;
                System.out.println("> " + line);
                String[] word = line.split(" ", 3);
                String[] rowWord = line.split(" ", 5);
                boolean inRow = rowWord.length > 3 && rowWord[2].matches("\\d+") && phone.isList(rowWord[1]);
                switch (word[0]) {
                    case "type":
                        if (inRow) phone.type(rowWord[1], Integer.parseInt(rowWord[2]), rowWord[3], rowWord.length > 4 ? rowWord[4] : "");
                        else phone.type(word[1], word.length > 2 ? word[2] : "");
                        break;
                    case "tap":
                        if (inRow) phone.tap(rowWord[1], Integer.parseInt(rowWord[2]), line.split(" ", 4)[3]);
                        else if (line.matches("tap \\S+ \\d+ \\d+")) phone.tap(rowWord[1], Integer.parseInt(rowWord[2]), Integer.parseInt(rowWord[3]));
                        else phone.tap(line.substring(4).trim());
                        break;
                    case "item": phone.item(word[1], Integer.parseInt(word[2])); break;
                    case "hold": {
                        int at = line.lastIndexOf(' ');
                        boolean counted = line.substring(at + 1).matches("\\d+") && at > 4;
                        phone.hold(counted ? line.substring(5, at) : line.substring(5), counted ? Integer.parseInt(line.substring(at + 1)) : 0);
                        break;
                    }
                    case "drag": phone.drag(word[1], Integer.parseInt(word[2].split(" ")[0]), Integer.parseInt(word[2].split(" ")[1])); break;
                    case "pick":
                        if (word.length > 2 && word[1].matches("\\d+")) phone.pick(Integer.parseInt(word[1]), word[2]);
                        else phone.pick(0, line.substring(5));
                        break;
                    case "date": phone.date(word[1]); break;
                    case "time": phone.time(word[1]); break;
                    case "sound": phone.sound(word.length > 1 ? Integer.parseInt(word[1]) : 0); break;
                    case "back": phone.back(); break;
                    case "relaunch": phone.relaunch(); break;
                    case "place": {
                        String[] at = line.split(" ", 4);
                        phone.place(Double.parseDouble(at[1]), Double.parseDouble(at[2]), at.length > 3 ? at[3] : "");
                        break;
                    }
                    case "scan": phone.scan(line.substring(4).trim().replace("\\n", "\n")); break;
                    case "key": phone.key(); break;
                    case "tag": phone.tag(word[1], word.length > 2 ? word[2] : ""); break;
                    case "wait": phone.settle(); break;
                    case "shot": System.out.println("  " + phone.shot(word[1])); break;
                    case "text": System.out.println("  [" + (phone.top() == null ? "no screen is open" : phone.top().getClass().getSimpleName()) + "]\n" + phone.text() + phone.outsideSinceLast()); break;
                    default: throw new IllegalArgumentException("unknown step: " + line);
                }
            }
        } finally {
            phone.stop();
        }
    }
}
