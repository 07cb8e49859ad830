// Stand-in for Forge: an event on a bus.
package net.minecraftforge.eventbus.api;

public class Event {
}
