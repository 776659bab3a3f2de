package com.cyletec.marcosapp.model;

import java.util.List;

/**
 * A frame category: its title in the requested language, a thumbnail URL and its frames.
 */
public class Category {

    private String title;
    private String image;
    private List<CyletecImage> cyletecImages;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public List<CyletecImage> getCyletecImages() {
        return cyletecImages;
    }
}
