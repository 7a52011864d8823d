/*
 * Empty final subclass of BaseViewModel that adds no state or behaviour.
 */
package com.qualenor.audit;

import org.telsalor.arch.base.viewmodel.BaseViewModel;

public final class AuditAboutUsViewModel extends BaseViewModel {
}
