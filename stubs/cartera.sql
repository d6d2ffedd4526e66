-- Stand-in for the branch's database ofinasi7: the loans table and the function the app calls,
-- with a few sample rows. Loaded by stubs/servidor-cartera.sh.
CREATE TABLE cartera (
    clienteid int, prestamoid int, clave text, nombre text, noprestamo text,
    capital double precision, interes double precision, moratorio double precision, iva double precision,
    gtocobranza double precision, total double precision, abono double precision, deposito double precision,
    foliomovil int, esquema text, usuarioid text,
    usuario text, sucursal text, telefono text, colonia text, ciudad text, fechaprestamo text, plazo int,
    diasatraso int, fechavencimiento text, domicilio text
);

-- The loans of one collector (usuario) in one branch (sucursal).
CREATE FUNCTION sclientemovil(usuario text, sucursal text) RETURNS SETOF cartera AS $$
    SELECT * FROM cartera WHERE cartera.usuario = $1 AND cartera.sucursal = $2;
$$ LANGUAGE sql;

INSERT INTO cartera VALUES
 (1, 101, 'C001', 'Ana Lopez', 'P-101', 5000, 250, 0, 40, 0, 5290, 500, 0, 1, 'semanal', 'U7', 'cobrador7', 'sucursal7', '5550001', 'Centro', 'Puebla', '2026-01-10', 20, 0, '2026-12-30', 'Reforma 12'),
 (2, 102, 'C002', 'Luis Perez', 'P-102', 3000, 150, 60, 33.6, 50, 3293.6, 0, 0, 2, 'quincenal', 'U7', 'cobrador7', 'sucursal7', '5550002', 'Norte', 'Puebla', '2026-02-01', 12, 15, '2026-11-30', NULL),
 (3, 103, 'C003', 'Rosa Diaz', 'P-103', 8000, 400, 0, 64, 0, 8464, 800, 0, 3, 'semanal', 'U7', 'cobrador7', 'sucursal8', '5550003', 'Sur', 'Tlaxcala', '2026-03-05', 24, 0, '2027-03-05', 'Juarez 4'),
 (4, 104, 'C004', 'Juan Ruiz', 'P-104', 2000, 100, 0, 16, 0, 2116, 200, 0, 4, 'semanal', 'U9', 'cobrador9', 'sucursal7', '5550004', 'Este', 'Puebla', '2026-04-12', 10, 3, '2026-12-20', 'Hidalgo 8');
