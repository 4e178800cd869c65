// Ad SDK stand-in (not rebuilt): a network's mediation setting, only passed on.
package com.anythink.core.api;

public interface ATMediationSetting {
}
