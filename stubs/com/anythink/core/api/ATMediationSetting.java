// Stand-in for the ad SDK core (an ad service, not rebuilt): a network's mediation setting, only passed on.
package com.anythink.core.api;

public interface ATMediationSetting {
}
