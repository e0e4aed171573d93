/*
 * Registers two services with the ServiceCenter singleton: GreeterService declares, via DependsOn,
 * that it needs ClockApi. The test then fetches the greeter through SC.get and checks three
 * things: both services are started; the clock was handed to the greeter's onStart; looking the
 * greeter up by its implementation class gives the same instance.
 */
package com.dalvenix.core.service;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The service locator: a service registered under its interface is made, started after the
 * services it depends on, handed to it, and found again by SC.get and by its own class.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServiceCenterTest {

    public interface ClockApi {
        long now();
    }

    public interface GreeterApi {
        String greet();
    }

    public static class ClockService extends BaseService implements ClockApi {
        @Override
        public long now() {
            return 42;
        }
    }

    /**
     * ClockApi is the only dependency listed, and onStart below reads it from index 0 of its
     * arguments.
     */
    @DependsOn(dependencies = ClockApi.class)
    public static class GreeterService extends BaseService implements GreeterApi {
        ClockApi clock;

        @Override
        public void onStart(ManagedService... dependService) {
            super.onStart(dependService);
            // The cast holds only while ClockApi stays the first and only declared dependency.
            clock = (ClockApi) dependService[0];
        }

        @Override
        public String greet() {
            return "hello at " + clock.now();
        }
    }

    @Test
    public void aRegisteredServiceStartsAfterItsDependencyAndIsFoundByKeyAndClass() {
        ServiceCenter center = ServiceCenter.getInstance();
        center.init(false);
        center.registerService(ClockApi.class, ClockService.class.getName());
        center.registerService(GreeterApi.class, GreeterService.class.getName());

        GreeterApi greeter = SC.get(GreeterApi.class);

        assertNotNull(greeter);
        assertTrue(((ManagedService) greeter).isStarted());
        assertTrue(((ManagedService) SC.get(ClockApi.class)).isStarted());
        // "hello at 42" shows that greet used the ClockService instance given in onStart, whose
        // now() returns 42.
        org.junit.Assert.assertEquals("hello at 42", greeter.greet());
        // The lookup by implementation class must give the same object as the lookup by interface
        // key, not a second instance.
        assertSame(greeter, SC.getBaseService(GreeterService.class));
    }
}
