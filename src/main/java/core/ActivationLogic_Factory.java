/*
 * Dagger factory for ActivationLogic. The class has no dependencies, so one shared factory
 * instance serves all callers, while every get() builds a new ActivationLogic.
 */
package core;

import dagger.internal.Factory;

public final class ActivationLogic_Factory implements Factory<ActivationLogic> {
  private static final ActivationLogic_Factory INSTANCE = new ActivationLogic_Factory();

  @Override
  public ActivationLogic get() {
    return provideInstance();
  }

  public static ActivationLogic provideInstance() {
    return new ActivationLogic();
  }

  public static ActivationLogic_Factory create() {
    return INSTANCE;
  }

  public static ActivationLogic newActivationLogic() {
    return new ActivationLogic();
  }
}
