// Stand-in for the app's backend server (see Backend.java): endpoints of the livestock screens.
package backend;

import static backend.Api.*;
import static backend.Backend.*;

class AnimalApi {
    static void register() {
    }
}
