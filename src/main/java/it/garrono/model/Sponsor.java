/*
 * Groups Partner entries under a category name; the sponsors screen shows the category followed by
 * each entry's name, as AltroTest expects.
 */
package it.garrono.model;

import java.util.List;

/**
 * One sponsor category (tipologia) and its sponsors.
 */
public class Sponsor {
	private String tipologia;
	private List<Partner> sponsors;
	public String getTipologia() {
		return tipologia;
	}
	public void setTipologia(String tipologia) {
		this.tipologia = tipologia;
	}
	public List<Partner> getSponsors() {
		return sponsors;
	}
	public void setSponsors(List<Partner> sponsors) {
		this.sponsors = sponsors;
	}
}
