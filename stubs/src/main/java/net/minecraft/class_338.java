// Stand-in for the game's ChatHud: it keeps the lines it is given.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat log on screen.
 */
public class class_338 {
    private final List<class_2561> messages = new ArrayList<>();

    /** Adds a line from the server. */
    public void method_44811(class_2561 message, class_7469 signature, class_7591 indicator) {
        // Signature and indicator are ignored.
        messages.add(message);
    }
}
