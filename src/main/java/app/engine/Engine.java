/*
 * Immutable aggregate of a cache, tracker, strategy, settings and a Supplier named flags, all set
 * once in the constructor.
 */
package app.engine;

import app.cache.Cache;
import app.supply.Supplier;
import app.tracking.Tracker;

public class Engine {
  public final Cache cache;
  public final Tracker tracker;
  public final Strategy strategy;
  public final Settings settings;
  public final Supplier flags;

  public Engine(Cache cache, Tracker tracker, Strategy strategy, Settings settings, Supplier flags) {
    this.cache = cache;
    this.tracker = tracker;
    this.strategy = strategy;
    this.settings = settings;
    this.flags = flags;
  }
}
