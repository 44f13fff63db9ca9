package br.com.jalvedor.infra.dao;

/** Marker of the data access objects. */
public interface DAO {
}
