package com.jalnezo.comm.widget.global.app.bean;

import java.util.List;

/**
 * The VIP products on sale: {@code code} 0 = done, else {@code msg}; {@code data} the products.
 */
public class GoodsListRespBody {

    private int code;
    private String msg;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /** A VIP product: its id, name, price and price before the discount (cents of CNY). */
    public static class DataDTO {
        private String id;
        private String name;
        private int price;
        private int originalPrice;

        public DataDTO() {
        }

        public DataDTO(String id, String name, int price, int originalPrice) {
            this.id = id;
            this.name = name;
            this.price = price;
            this.originalPrice = originalPrice;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }

        public int getOriginalPrice() {
            return originalPrice;
        }
    }
}
