/*
 * Stand-in for the app's back-end server (see BackendServer): the records it keeps in memory.
 * Seed records are read from the data file (setting elnoren.server.data) with Gson.
 */
package backend;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

/** The records kept by the back-end stand-in. */
final class Model {
    /** Root of the seed data file. */
    static class Seed {
        List<Category> classifications = new ArrayList<>();
        List<Provider> providers = new ArrayList<>();
        List<Version> versions = new ArrayList<>();
    }

    /** A category (classification) of providers; its id comes back from the app as CFId. */
    static class Category {
        int id;
        String name, textColor, bgColor;
    }

    /** A coloured label (a service type or an extra) of a provider. */
    static class Label {
        String name, textColor, bgColor;
    }

    /** A provider (agency); images and logo are file names under /files/ or absolute URLs. */
    static class Provider {
        long pid;
        String name, logo, province, city, district, address, location, phone, introduction, detail,
                generations, billboard, card;
        JsonElement periods; // a JSON array (or the text of one); sent to the app as text
        List<Label> types = new ArrayList<>(), extras = new ArrayList<>();
        List<Integer> classifications = new ArrayList<>();
        List<String> images = new ArrayList<>();
        List<Webcam> webcams = new ArrayList<>();
        int viewingNum, favoriteNum;
    }

    /** A live camera of a provider: type "0" is open, type "1" needs its 4-digit password. */
    static class Webcam {
        int id;
        String name, type, serialNum, password;
    }

    /** A released app version; url is a file name under /files/ or an absolute URL. */
    static class Version {
        String version, url, updataInfo;
        int versionCode;
    }

    /** A registered user; password is the client's hash as sent, avatar the uploaded key. */
    static class Account {
        String account, password, nickname, avatar, deviceToken;
    }

    /** A comment on a provider's live page. */
    static class Comment {
        long cid, pid;
        String account, text, reply;
    }

    /** A one-time SMS code or ticket for a phone and purpose, valid until a moment in ms. */
    static class Code {
        final String account, purpose, value;
        final long until;

        Code(String account, String purpose, String value, long until) {
            this.account = account;
            this.purpose = purpose;
            this.value = value;
            this.until = until;
        }
    }
}
