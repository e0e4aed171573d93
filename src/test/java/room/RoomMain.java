package room;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Runs one job of RoomScreenSession (its method name is the argument) in this JVM. */
public class RoomMain {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(RoomScreenSession.class, args[0]));
        for (Failure f : result.getFailures()) {
            System.out.println("! " + f.getTrace());
        }
        System.out.println(result.wasSuccessful() ? "> job passed" : "> job failed");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
