// The host's part (stubs/phone): starts the app on the Robolectric phone and follows a steps file.
//   mvn test -Dtest=PhoneRunner -Dsteps=stubs/phone/login-operations.steps
// Steps, one a line (# starts a comment): type <id> <text> | tap <id or text> | item <id> <position> |
// hold <id> <position> | back | place <lat> <lon> <address> | wait | shot <name> | text (and the intents handed
// outside the app) | scan <code> (\n = new line) |
// tag <epc> [user-bank text] | key (the handheld scan key) | relaunch (closes the app's screens, opens the launcher)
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
                switch (word[0]) {
                    case "type": phone.type(word[1], word.length > 2 ? word[2] : ""); break;
                    case "tap": phone.tap(line.substring(4).trim()); break;
                    case "item": phone.item(word[1], Integer.parseInt(word[2])); break;
                    case "hold": phone.hold(word[1], word.length > 2 ? Integer.parseInt(word[2]) : 0); break;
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
                    case "text": System.out.println("  [" + phone.top().getClass().getSimpleName() + "]\n" + phone.text()
                            + (phone.outside.isEmpty() ? "" : "outside: " + phone.outside + "\n")); break;
                    default: throw new IllegalArgumentException("unknown step: " + line);
                }
            }
        } finally {
            phone.stop();
        }
    }
}
