package com.jalnezo.comm.widget.global.app.bean.mihoyo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Honkai: Star Rail's daily note ({@code game_record/app/hkrpg/api/note}): trailblaze power and its recovery
 * (seconds), the assignments (expeditions) with their remaining seconds.
 */
public class RpgDailyNote {
    @SerializedName("current_stamina")
    public int currentStamina;
    @SerializedName("max_stamina")
    public int maxStamina;
    @SerializedName("stamina_recover_time")
    public int staminaRecoverTime;
    /** miHoYo's own spelling. */
    @SerializedName("accepted_epedition_num")
    public int acceptedEpeditionNum;
    @SerializedName("total_expedition_num")
    public int totalExpeditionNum;
    @SerializedName("expeditions")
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
        @SerializedName("name")
        public String name;
        @SerializedName("avatars")
        public List<String> avatars;
        @SerializedName("status")
        public String status;
        @SerializedName("remaining_time")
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
