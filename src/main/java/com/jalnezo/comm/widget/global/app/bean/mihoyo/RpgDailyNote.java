package com.jalnezo.comm.widget.global.app.bean.mihoyo;

import java.util.List;

import unnamed.JsonName;

/**
 * Honkai: Star Rail's daily note ({@code game_record/app/hkrpg/api/note}): trailblaze power and its recovery
 * (seconds), the assignments (expeditions) with their remaining seconds.
 */
public class RpgDailyNote {
    @JsonName("current_stamina")
    public int currentStamina;
    @JsonName("max_stamina")
    public int maxStamina;
    @JsonName("stamina_recover_time")
    public int staminaRecoverTime;
    /** miHoYo's own spelling. */
    @JsonName("accepted_epedition_num")
    public int acceptedEpeditionNum;
    @JsonName("total_expedition_num")
    public int totalExpeditionNum;
    @JsonName("expeditions")
    public List<Expedition> expeditions;

    public int getCurrentStamina() {
        return currentStamina;
    }

    public int getMaxStamina() {
        return maxStamina;
    }

    public int getStaminaRecoverTime() {
        return staminaRecoverTime;
    }

    public int getAcceptedEpeditionNum() {
        return acceptedEpeditionNum;
    }

    public int getTotalExpeditionNum() {
        return totalExpeditionNum;
    }

    public List<Expedition> getExpeditions() {
        return expeditions;
    }

    /** One assignment: its name, the avatars on it, "Ongoing" or "Finished", the seconds left. */
    public static class Expedition {
        @JsonName("name")
        public String name;
        @JsonName("avatars")
        public List<String> avatars;
        @JsonName("status")
        public String status;
        @JsonName("remaining_time")
        public int remainingTime;

        public String getName() {
            return name;
        }

        public List<String> getAvatars() {
            return avatars;
        }

        public String getStatus() {
            return status;
        }

        public int getRemainingTime() {
            return remainingTime;
        }
    }
}
