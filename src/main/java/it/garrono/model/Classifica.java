/*
 * Holds one tournament's standings: the anno_torneo string and the Squadra rows, both filled by
 * DataProvider.getClassifica.
 */
package it.garrono.model;

import java.util.List;

public class Classifica {
	private String anno_torneo;
	private List<Squadra> lista;
	public String getAnno_torneo() {
		return anno_torneo;
	}
	public void setAnno_torneo(String anno_torneo) {
		this.anno_torneo = anno_torneo;
	}
	public List<Squadra> getLista() {
		return lista;
	}
	public void setLista(List<Squadra> lista) {
		this.lista = lista;
	}
}
